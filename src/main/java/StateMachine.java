/**
 * Holds two independent groups of state, each filled by its own constructor. One constructor
 * chooses a primary and a secondary value from lookup tables, depending on which of three cases
 * the input reports, and it also reads a base value. The other stores a position and a mode for a
 * frame animation. advance() moves the shared count field forward, and apply() then draws the
 * frame that count selects, so calling them alternately steps through the frames.
 */
public final class StateMachine {
    /**
     * Only the Input constructor assigns these; the other constructor leaves them at Java's
     * default of 0.
     */
    int primaryValue, secondaryValue, baseValue;

    public StateMachine(Input input) {
        // Each case reads its own pair of lookup tables; no case leaves both values at zero.
        if (input.isFirstCase()) {
            primaryValue = Tables.firstCasePrimary[input.index];
            secondaryValue = Tables.firstCaseSecondary[input.index];
        } else if (input.isSecondCase()) {
            primaryValue = Tables.secondCasePrimary[input.index];
            secondaryValue = Tables.secondCaseSecondary[input.index];
        } else if (input.isThirdCase()) {
            primaryValue = Tables.thirdCasePrimary[input.index];
            secondaryValue = Tables.thirdCaseSecondary[input.index];
        } else {
            primaryValue = 0;
            secondaryValue = 0;
        }

        // This read happens in every branch, including the fallback, so input.index must fit
        // baseValues or the array access throws.
        baseValue = Tables.baseValues[input.index];
    }


    /**
     * Modes outside 0 to 5 make advance() change nothing and apply() draw nothing.
     */
    public int first;
    public int second;
    public int count = 0;
    public int mode;
    public int step = 0;

    /**
     * Leaves primaryValue, secondaryValue and baseValue at 0.
     */
    public StateMachine(int first,
                 int second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    // Mode 0 advances the frame every call; modes 1 to 5 only on every second call.
    public final void advance() {
        // Starting from step 0, the first call makes step 1 (odd, no frame change) and the second
        // makes step 2, so count becomes 1.
        if (this.mode == 1) {
            this.step++;
            if (this.step % 2 == 0) {
                this.count++;
            }
        } else if (this.mode == 0) {
            this.count++;
        } else if (this.mode == 2 || this.mode == 3 || this.mode == 4 || this.mode == 5) {
            this.step++;
            if (this.step % 2 == 0) {
                this.count++;
            }
        }
    }

    public final void apply(SpriteRenderer target) {
        if (mode == 0) {
            // The third argument is count times the frame height, so each count step moves one
            // frame further; for example, count 4 gives 12.
            target.drawSprite(
                    SpriteSheets.SHEET_3X3, 0, this.count * 3, 3, 3, 0, this.first, this.second, 0);

        } else {
            if (mode == 1) {
                target.drawSprite(SpriteSheets.SHEET_20X20, 0, this.count * 20, 20, 20, 0, this.first, this.second, 33);

            } else {
                if (mode == 2) {
                    // Modes 2 to 5 draw at (first + 20, second + 4) and pass 20 as the last
                    // argument, where mode 0 passes 0 and mode 1 passes 33.
                    target.drawSprite(SpriteSheets.SHEET_14X15, 0, this.count * 15, 14, 15, 0, this.first + 20, this.second + 4, 20);

                } else {
                    if (mode == 3) {
                        // count << 3 equals count * 8, matching the 8-pixel frame; for example,
                        // count 5 gives 40.
                        target.drawSprite(SpriteSheets.SHEET_8X8_A, 0, this.count << 3, 8, 8, 0, this.first + 20, this.second + 4, 20);

                    } else {
                        if (mode == 4) {
                            target.drawSprite(SpriteSheets.SHEET_8X8_B, 0, this.count << 3, 8, 8, 0, this.first + 20, this.second + 4, 20);

                        } else {
                            if (mode == 5) {
                                target.drawSprite(SpriteSheets.SHEET_14X14, 0, this.count * 14, 14, 14, 0, this.first + 20, this.second + 4, 20);

                            }
                        }
                    }
                }
            }
        }
    }
}
