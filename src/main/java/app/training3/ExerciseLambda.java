/*
 * Binds one exercise of a training day to TrainingDayScreensKt.ExerciseItem, in one of two modes
 * chosen by the constructor. The six-argument constructor sets dispatchId 0, and invoke then calls
 * ExerciseItem every time with changed flags from updateChangedFlags(1). The five-argument
 * constructor sets dispatchId 1, and invoke then acts as composable content: it checks the
 * incoming changed bits and either renders with flags 0 or skips to the group end.
 */
package app.training3;

import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.day.Exercise;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ExerciseLambda implements Function2 {
    /**
     * Always 0 or 1, fixed by which constructor ran.
     */
    public final int dispatchId;
    public final TrainingDay trainingDay;
    public final int exerciseIndex;
    public final Exercise exercise;
    public final TrainingDayView callbacks;
    public final boolean isSetDone;

    public ExerciseLambda(TrainingDay trainingDay, int exerciseIndex, Exercise exercise, TrainingDayView callbacks, boolean isSetDone, int i) {
        this.dispatchId = 0;
        this.trainingDay = trainingDay;
        this.exerciseIndex = exerciseIndex;
        this.exercise = exercise;
        this.callbacks = callbacks;
        this.isSetDone = isSetDone;
    }

    public ExerciseLambda(TrainingDay trainingDay, int exerciseIndex, Exercise exercise, TrainingDayView callbacks, boolean isSetDone) {
        this.dispatchId = 1;
        this.trainingDay = trainingDay;
        this.exerciseIndex = exerciseIndex;
        this.exercise = exercise;
        this.callbacks = callbacks;
        this.isSetDone = isSetDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.dispatchId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TrainingDayScreensKt.ExerciseItem(this.trainingDay, this.exerciseIndex, this.exercise, this.callbacks, this.isSetDone, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // Passes bit 0 and whether the low two bits differ from 2. Example: changed 2
                // gives shouldExecute(0, false), and changed 3 gives shouldExecute(1, true).
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TrainingDayScreensKt.ExerciseItem(this.trainingDay, this.exerciseIndex, this.exercise, this.callbacks, this.isSetDone, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
