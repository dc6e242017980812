/**
 * Value tables read by StateMachine by the input's index. They are shared and must be filled
 * before a StateMachine is built from an Input.
 */
public final class Tables {
    /**
     * All seven start empty and are read with the same index, so an unfilled table throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] baseValues = new int[0];
    public static int[] firstCasePrimary = new int[0];
    public static int[] firstCaseSecondary = new int[0];
    public static int[] secondCasePrimary = new int[0];
    public static int[] secondCaseSecondary = new int[0];
    public static int[] thirdCasePrimary = new int[0];
    public static int[] thirdCaseSecondary = new int[0];
}
