/*
 * Implements Callback2 so that each onComplete hands the stored scope and a new SuspendBlock of
 * kind 7, holding the view model, that same scope and the exercise item, to kq.z_2.y. A fresh
 * block is built on every call, and onComplete itself returns nothing.
 */
package app.exercise.ui;

import app.imagedecode.SuspendBlock;
import app.training.ui.Callback2;
import ui3.ExerciseItem;
import kotlinx.coroutines.CoroutineScope;

public final class RunTrainingCallback implements Callback2 {
    public final CoroutineScope scope;
    public final TrainingViewModel viewModel;
    public final ExerciseItem exerciseItem;

    @Override
    public final void onComplete() {
        final CoroutineScope coroutineScope = this.scope;
        kq.z_2.y(coroutineScope, null, null, new SuspendBlock(this.viewModel, coroutineScope, this.exerciseItem, null, 7), 3);
    }

    public RunTrainingCallback(CoroutineScope coroutineScope, TrainingViewModel trainingViewModel, ExerciseItem exerciseItem) { this.scope = coroutineScope; this.viewModel = trainingViewModel; this.exerciseItem = exerciseItem; }

}
