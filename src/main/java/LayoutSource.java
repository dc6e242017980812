/**
 * Something that can compute its own layout.
 */
public interface LayoutSource {
    /**
     * The implementer keeps the result itself; nothing is returned.
     */
    void layout();
}
