/**
 * What a StateMachine is built from: an index into Tables and the case (kind 1, 2 or 3).
 */
public final class Input {
    public int index;
    public int kind;

    /**
     * Takes kind first, then index, the reverse of the field order.
     */
    public Input(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }

    public final boolean isFirstCase() {
        return kind == 1;
    }

    public final boolean isSecondCase() {
        return kind == 2;
    }

    public final boolean isThirdCase() {
        return kind == 3;
    }
}
