/*
 * A no-argument action that opens the exercise detail for the stored index. The view must be a
 * TrainingDayFragment, or the cast throws ClassCastException.
 */
package app.training3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetIndexAction implements Function0 {
    public final int dispatchId;
    public final int index;
    public final TrainingDayView view;

    public SetIndexAction(TrainingDayView view, int index, int dispatchId) {
        this.dispatchId = dispatchId;
        this.view = view;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both dispatch ids make the same openExerciseDetail call.
        switch (this.dispatchId) {
            case 0:
                ((TrainingDayFragment) this.view).openExerciseDetail(this.index);
                return unit;
            default:
                ((TrainingDayFragment) this.view).openExerciseDetail(this.index);
                return unit;
        }
    }
}
