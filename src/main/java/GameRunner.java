/**
 * Steps through frames 15 to 29. While sprite 13 exists, the player is moved
 * onto it when more than 22 units away, and the frame is drawn. Stops early
 * once a visible sprite with a size is on the stage.
 */

public final class GameRunner
    implements Runnable
{

    GameRunner() { }

    public final void run()
    {
        // Frames equal to Game.frame are skipped, so at most fifteen frames are drawn, 100 ms
        // apart.
        for (int i = 15; i < 30; i++)
        {   Entity sprite; if (Game.frame != i && (sprite = Stage.spriteAt(13)) != null)
            {   if (Math.abs(sprite.x - Char.myChar().x) > 22 ||
                    Math.abs(sprite.y - Char.myChar().y) > 22)
                {   Char.moveTo(sprite.x, sprite.y); }
                ScaledGraphics.screen().draw(i, -1);
                Game.tick();
                try { Thread.sleep(100); } catch (InterruptedException e) { }
            }
            // Runs for every index, drawn or not, so a sized sprite already present can end run
            // before any frame is drawn.
            for (int index = 0; index < Stage.sprites.size(); index++)
            {   Sprite entity; if ((entity = (Sprite)Stage.sprites.elementAt(index)).visible &&
                    entity.width > 0 && entity.height != 0)
                {   return; }
            }
        }
    }

}
