/**
 * A thing on a Stage: drawn behind and in front (its shadow), updated each frame until it is dead.
 * Each kind of entity says how it updates and draws itself.
 */
public abstract class Entity {
    /** Which entity this is; Stage.spriteAt finds an entity by it. */
    public int id;
    public int x;
    public int y;
    /** Set once the entity is gone; the stage then drops it. */
    public boolean isDead;
    /** Wide entities are drawn lower, below the row they stand on. */
    public boolean isWide;

    /**
     * Called once per frame until isDead is set; after that the stage drops the entity.
     */
    public abstract void update();

    public abstract void draw(ScaledGraphics g, int dx, int dy);

    public abstract void drawShadow(ScaledGraphics g, int dx, int dy);
}
