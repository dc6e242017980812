/**
 * Classifies an integer status code into fixed groups of values, and keeps an idle timestamp that
 * resetIdleTimer zeroes only while the code is non-zero. Each predicate reads the public
 * statusCode on every call, so results follow whatever value callers last assigned.
 */
public final class CodeChecks {

    /**
     * Read by every predicate; nothing limits its range.
     */
    public int statusCode;
    /** When the current idle period began, or 0. */
    public long idleSinceMillis;

    /** Code 0: nothing going on. */
    public final boolean isIdle() {
        return statusCode == 0;
    }

    /** Codes 10 to 13. */
    public final boolean isGroupE() {
        return statusCode >= 10 && statusCode <= 13;
    }

    /** Codes 30 to 33. */
    public final boolean isGroupF() {
        return statusCode >= 30 && statusCode <= 33;
    }

    public final void resetIdleTimer() {
        // An idle code 0 keeps the timestamp, while code 7, for example, sets it to 0.
        if (!isIdle()) {
            idleSinceMillis = 0L;
        }
    }

    /**
     * Codes 3, 4, 5 and 39 fall outside every group.
     */
    public final boolean isTerminalState() {
        return statusCode == 5
                || statusCode == 3
                || statusCode == 4
                || statusCode == 39;
    }

    /**
     * Together these cover 2, 6, 8 and 10 through 34; group B's 7 and 9 are left out.
     */
    public final boolean isAnyGroupMatch() {
        return isGroupA()
                || isGroupC()
                || isGroupD()
                || isGroupE()
                || isGroupF();
    }

    public final boolean isGroupA() {
        return statusCode == 20
                || statusCode == 21
                || statusCode == 22
                || statusCode == 23
                || statusCode == 24
                || statusCode == 25
                || statusCode == 26
                || statusCode == 27
                || statusCode == 28
                || statusCode == 29
                || statusCode == 16
                || statusCode == 17
                || statusCode == 18
                || statusCode == 19
                || statusCode == 2
                || statusCode == 6
                || statusCode == 8
                || statusCode == 34;
    }

    public final boolean isGroupB() {
        return statusCode == 7
                || statusCode == 9;
    }

    public final boolean isGroupC() {
        return statusCode == 14;
    }

    public final boolean isGroupD() {
        return statusCode == 15;
    }

}
