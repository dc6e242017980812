public final class StateMachine {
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
            // Inputs matching none of the three cases get zero for both values.
            primaryValue = 0;
            secondaryValue = 0;
        }

        // Read for every input, including the fallback, so input.index must be within
        // Tables.baseValues.
        baseValue = Tables.baseValues[input.index];
    }
}
