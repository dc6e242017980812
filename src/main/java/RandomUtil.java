import java.util.Random;

public final class RandomUtil {
    public static final Random random = new Random();

    /** A random number between min and max, both included, given in either order. */
    public static int nextInt(int min, int max) {
        // E.g. (5, 2) gives a value from 2 to 5. The +1 makes max itself reachable.
        return Math.min(min, max) + random.nextInt(Math.abs(max - min) + 1);
    }
}
