/**
 * Buckets config.bufferSize into a fixed buffer size; matchesExpectedSize compares that bucket
 * with expectedSize, and hasValidFlags accepts only the even flags 0 through 8.
 */
public final class BufferSizeChecks {

    public BufferConfig config = new BufferConfig();
    public int currentSize;
    public int expectedSize;

    public final boolean isTypeThirtyTwo() {
        return currentSize == 32;
    }

    public final boolean isTypeThirtyFour() {
        return currentSize == 34;
    }

    public final boolean matchesExpectedSize() {
        return bufferSize() == expectedSize;
    }

    // Maps the configured size range to a fixed buffer size.
    public final int bufferSize() {
        // For example, 45 yields 12; zero, negatives and anything 60 or above fall through to 20.
        return config.bufferSize > 0 && config.bufferSize < 20
                ? 4
                : config.bufferSize >= 20 && config.bufferSize < 40 ? 8 :
                config.bufferSize >= 40 && config.bufferSize < 50 ? 12 : config.bufferSize >= 50 && config.bufferSize < 60 ? 14 : 20;
    }

    public final boolean hasValidFlags() {
        return config.flags == 0 || config.flags == 2 || config.flags == 4
                || config.flags == 6 || config.flags == 8;
    }
}
