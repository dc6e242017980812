/** The "glv" switch of the game settings. */
public final class GlvFeature {
    /**
     * False until something assigns it; this class never reads or stores it.
     */
    public static boolean enabled;
}
