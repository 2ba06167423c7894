/*
 * Zero-argument action that wraps the captured view model and exercise index in an
 * ExerciseIndexAction. It passes that action, with the view, context and listener, to
 * TrainingComposablesKt.InvokeWithHaptics. classId only picks the variant number given to
 * ExerciseIndexAction, and the call always returns Unit.
 */
package app.training.ui;

import android.content.Context;
import android.view.View;
import app.exercise.ui.TrainingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs an exercise action with haptic feedback; classId selects which action. */
public final class OpenAttachmentAction implements Function0 {
    public final int classId;
    public final Context $context;
    public final int $exerciseIndex;
    public final ExerciseActionListener $listener;
    public final TrainingViewModel $viewModel;
    public final View $view;

    public OpenAttachmentAction(TrainingViewModel trainingViewModel, int exerciseIndex, View view, Context context, ExerciseActionListener exerciseActionListener, int classId) {
        this.classId = classId;
        this.$viewModel = trainingViewModel;
        this.$exerciseIndex = exerciseIndex;
        this.$view = view;
        this.$context = context;
        this.$listener = exerciseActionListener;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // classId 0 builds variant 1 of ExerciseIndexAction; the two numbers differ, so
                // changing one means checking the other.
                ExerciseIndexAction action = new ExerciseIndexAction(this.$viewModel, this.$exerciseIndex, 1);
                TrainingComposablesKt.InvokeWithHaptics(this.$view, this.$context, this.$viewModel, this.$exerciseIndex, this.$listener, action);
                break;
            }
            default: {
                // Every classId other than 0 ends here and builds variant 0.
                ExerciseIndexAction action = new ExerciseIndexAction(this.$viewModel, this.$exerciseIndex, 0);
                TrainingComposablesKt.InvokeWithHaptics(this.$view, this.$context, this.$viewModel, this.$exerciseIndex, this.$listener, action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
