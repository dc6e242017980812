/**
 * Runs an automatic attack loop for the player's character. init sets both position modes and
 * saves the starting coordinates. Each update call then pauses when the character is busy with
 * automatic attack on, or stops when it is dead and auto revive is off. Otherwise it attacks in
 * place, or passes the saved origin to performAction.
 */
public final class SelfAttack extends AutoAction
{
    @Override
    public final void init()
    {
        super.init();

        // With these two modes, the check in update holds, so update attacks in place and does not
        // reach performAction while the modes stay unchanged.
        positionMode = PositionMode.CURRENT;
        secondaryMode = PositionMode.ORIGIN;
        // remember where the character stood when the task started
        originX = Char.myChar().x;
        originY = Char.myChar().y;
    }

    @Override
    public final void update()
    {
        if (AutoAction.isBusy(Char.myChar()))
        {
            if (Char.autoAttack)
            {
                AutoAction.setPaused(true);
                return;
            }
        }
        else
        {
            if (!AutoAction.autoRevive && Char.myChar().dead)
            {
                stopAction();
                return;
            }

            if (positionMode == PositionMode.CURRENT
                    && (holdPosition || secondaryMode == PositionMode.ORIGIN))
            {
                setTargetIndex(-1);
                if (Settings.attackNearest)
                {
                    attackTarget(Char.myChar(), Char.myChar().charId, -1, -1);
                    return;
                }
                attackAt(-1, -1);
                return;
            }

            if (Char.autoAttack)
            {
                performAction(positionMode, secondaryMode, originX, originY);
            }
        }
    }

    @Override
    public final Position findPosition(Char character, int firstValue, int secondValue,
            Char otherCharacter, boolean flag)
    {
        // Both branches return the character's current point, so a non-empty enabled queue only
        // adds the handleQueue call.
        if (PendingTasks.enabled && PendingTasks.tasks.size() > 0)
        {
            handleQueue(secondValue, flag);
            return AutoAction.createPoint(character.x, character.y);
        }
        return AutoAction.createPoint(character.x, character.y);
    }

    @Override
    public final String toString()
    {
        return "T\u1ef1 \u0111\u00e1nh";
    }
}
