/*
 * Maps each WorkoutPhase ordinal to a switch label: PREPARATION 1, EXERCISE 2, PAUSE 3. The array
 * is sized from values(), and a constant missing at runtime leaves its slot at 0 because
 * NoSuchFieldError is caught.
 */
package dratavio.ui;

public abstract class PhaseOrdinalMap {
    public static final int[] $SwitchMap$hn$WorkoutPhase;

    static {
        int[] iArr = new int[WorkoutPhase.values().length];
        try {
            iArr[WorkoutPhase.PREPARATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkoutPhase.EXERCISE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WorkoutPhase.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$hn$WorkoutPhase = iArr;
    }
}
