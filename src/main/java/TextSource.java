/**
 * A text pattern ("#" marks the value) and its kind.
 */
public final class TextSource {
    public int kind;
    /**
     * The pattern text, with '#' where the value goes.
     */
    public String name;
}
