/*
 * When invoked, looks up the exercise's current position in the view model's exercises list,
 * writes it into both index states and then calls a(23) on the list state. The search happens at
 * call time, so the position stays correct after earlier moves; an exercise no longer in the list
 * writes -1 into both states.
 */
package app.exercise.ui;

import de.talmeria.common.data.training.day.Exercise;

import kotlin.Unit;

public final class ExerciseReorderLambda implements kotlin.jvm.functions.Function1 {
    public final TrainingViewModel viewModel;
    public final Exercise exercise;
    public final i2.a_2 listState;
    public final f1.c1_2 indexState;
    public final f1.c1_2 selectedIndexState;

    @Override
    public final Object invoke(Object obj) {
        long offset = ((z1.b_2) obj).a;
        float iconSize = ExerciseComposables.iconSize;
        int indexOf = this.viewModel.exercises.indexOf(this.exercise);
        ((f1.k1_2) this.indexState).e(indexOf);
        ((f1.k1_2) this.selectedIndexState).e(indexOf);
        this.listState.a(23);
        return Unit.INSTANCE;
    }

    public ExerciseReorderLambda(TrainingViewModel trainingViewModel, Exercise exercise, i2.a_2 listState, f1.c1_2 state, f1.c1_2 state2) {
        this.viewModel = trainingViewModel;
        this.exercise = exercise;
        this.listState = listState;
        this.indexState = state;
        this.selectedIndexState = state2;
    }
}
