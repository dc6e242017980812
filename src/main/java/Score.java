/**
 * Extends AbstractScore, running its initialize step before storing the given level, and tests
 * whether an entry's value is at least 20, so a value of exactly 20 passes.
 */
public final class Score
        extends AbstractScore {
    /**
     * Seven public static tables of seven entries each; index 0 holds 0 or -1 in every table.
     */
    public static int[] valuesOne   = { 0, 1, 1, 72, 72, 27, 27};
    public static int[] valuesTwo   = { 0, 9, 9, 10, 10, 11, 11};
    public static int[] valuesThree = { 0, 0, 1,  0,  1,  0,  1};
    public static int[] valuesFour  = { 0, 94, 114, 99, 109, 105, 119};
    public static int[] valuesFive  = {-1, 40, 49, 58, 67, 76, 85};
    public static int[] valuesSix   = {-1, 41, 50, 59, 68, 77, 86};
    public static int[] valuesSeven = {-1, 42, 51, 60, 69, 78, 87};

    public int level;

    public Score(int level) {
        super.initialize();
        this.level = level;
    }

    @Override
    public final boolean isAtLeastTwenty(Entry entry) {
        return entry.value >= 20;
    }
}
