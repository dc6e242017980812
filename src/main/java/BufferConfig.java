/**
 * The configured buffer size and flags that BufferSizeChecks checks.
 */
public final class BufferConfig {
    /**
     * The size and the flags that the buffer checks read.
     */
    public int bufferSize;
    public int flags;
}
