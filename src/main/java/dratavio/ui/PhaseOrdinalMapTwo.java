/*
 * Fills a table indexed by WorkoutPhase ordinal with switch labels 1, 2 and 3 for PREPARATION,
 * EXERCISE and PAUSE. Slots for constants that cannot be resolved at runtime remain 0.
 */
package dratavio.ui;

public abstract class PhaseOrdinalMapTwo {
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
