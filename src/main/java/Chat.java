/** Chat lines that end with the suffix are commands. */
public final class Chat {
    /**
     * AutoContext.take and buildCommand both depend on this ending, leading space included.
     */
    public static String suffix = " !";
}
