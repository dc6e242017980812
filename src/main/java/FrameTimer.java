/**
 * Draws a countdown icon: the sprite, then a dark 18-pixel square centered on (x, y) that shrinks
 * while less than duration milliseconds have passed since startTime. isActive applies the same
 * elapsed-time test without drawing. The three getters return the matching global Settings
 * override while its flag is set, otherwise this timer's own value.
 */
public final class FrameTimer {

    public IconSource iconSource;
    public short kind;
    public int slot;
    public int level;
    public int duration;
    public long startTime;
    public int primary;
    public int secondary;
    public int tertiary;
    public int variant;
    public Modifier[] modifiers;
    public boolean blinking = false;

    public final void draw(int x, int y, ScaledGraphics graphics) {
        SpriteRenderer.drawSprite(graphics, iconSource.sprite, x, y, 0, RenderStyle.defaultStyle);
        long elapsed;
        if((elapsed = System.currentTimeMillis() - startTime) < duration)
        {
            graphics.setColor(0x333333);
            // alternate the overlay shade every few ticks while blinking
            if(blinking && GameLoop.tickCount % 6 > 2)
            {
                graphics.setColor(0x444444);
            }
            // Rows uncovered so far, from 0 up to 17. For example, 500 ms elapsed of a 1000 ms
            // duration gives 9, so the overlay covers only the lower half, from y to y + 9.
            int offset = (int)((elapsed * 18L) / duration);
            // overlay shrinks from the top as the timer runs out
            graphics.fillRect(x - 9, (y - 9) + offset, 18, 18 - offset);
        } else
        {
            // Blinking is cleared only once draw sees the timer expired, so the flag must be set
            // again for a later run.
            blinking = false;
        }
    }

    public final boolean isActive() {
        return System.currentTimeMillis() - startTime < duration;
    }

    public final int getPrimary() {
        return Settings.primaryOverridden ? (Settings.primaryOverride) : (primary);
    }

    public final int getTertiary() {
        return Settings.tertiaryOverridden ? (Settings.tertiaryOverride) : (tertiary);
    }

    public final int getSecondary() {
        return Settings.secondaryOverridden ? (Settings.secondaryOverride) : (secondary);
    }
}
