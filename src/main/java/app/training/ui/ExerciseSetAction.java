/*
 * Zero-argument callback that, when invoked, calls TrainingComposablesKt.SaveSetOnStart with the
 * view model, set-check logic, set index, context, request code, exercise reference, weight and
 * reps states and offset it captured at construction, then returns kotlin.Unit.INSTANCE.
 */
package app.training.ui;

import android.content.Context;

import app.exercise.ui.TrainingViewModel;
import app.training2.SetCheckLogic;

import f1.c1_2;
import f1.e1_2;

public final class ExerciseSetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TrainingViewModel viewModel;
    public final SetCheckLogic setCheckLogic;
    public final int setIndex;
    public final Context context;
    public final int requestCode;
    public final TrainingSessionRef exerciseRef;
    public final e1_2 weightState;
    public final e1_2 repsState;
    public final c1_2 offset;

    public ExerciseSetAction(TrainingViewModel viewModel, SetCheckLogic setCheckLogic, int setIndex, Context context, int requestCode, TrainingSessionRef exerciseRef, e1_2 weightState, e1_2 repsState, c1_2 offset, int index) {

        // The last constructor argument becomes kind, but both branches of invoke make the same
        // SaveSetOnStart call with the same arguments, so its value does not change what runs.
        this.kind = index;
        this.viewModel = viewModel;
        this.setCheckLogic = setCheckLogic;
        this.setIndex = setIndex;
        this.context = context;
        this.requestCode = requestCode;
        this.exerciseRef = exerciseRef;
        this.weightState = weightState;
        this.repsState = repsState;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                TrainingComposablesKt.SaveSetOnStart(viewModel, setCheckLogic, setIndex, context, requestCode, exerciseRef, weightState, repsState, offset);
                break;
            default:
                TrainingComposablesKt.SaveSetOnStart(viewModel, setCheckLogic, setIndex, context, requestCode, exerciseRef, weightState, repsState, offset);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
