/*
 * Draws one row of an exercise list: invoke takes an a0.c_2 scope, a row index, an f1.o_2 and a
 * mask, fetches the exercise at that index and hands it, with a ReorderableItemContent as the row
 * body, to com.bumptech.glide.f_2.b. The ten fields are captured once and shared by every row, so
 * only the index differs between calls; it must lie inside the exercises list, or get throws.
 */
package app.exercise.ui;

import de.talmeria.common.data.training.day.Exercise;

import app.animation.TrackFlow;

import java.util.List;

import kotlin.Unit;

public final class ExerciseListContent implements kotlin.jvm.functions.Function4 {
    public final List exercises;
    public final TrackFlow track;
    public final TrainingViewModel viewModel;
    public final int position;
    public final kotlin.jvm.functions.Function2 onDrag;
    public final boolean enabled;
    public final i2.a_2 listState;
    public final f1.e1_2 exercisesState;
    public final f1.c1_2 dragOffsetState;
    public final f1.c1_2 dragStateHolder;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        a0.c_2 lazyItemScope = (a0.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        f1.o_2 composer = (f1.o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Mask bits 6 are filled only when the caller left them open, with 4 when g(scope) is true
        // and 2 otherwise; bits 48 follow with 32 or 16 from e(index). Example: a mask of 0 with
        // both checks true becomes 36.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((f1.t_2) composer).g(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((f1.t_2) composer).e(intValue) ? 32 : 16;
        }
        if (((f1.t_2) composer).R(intValue2 & 1, (intValue2 & 147) != 146)) {
            final Exercise exercise = (Exercise) this.exercises.get(intValue);
            ((f1.t_2) composer).a0(661323472);
            n1.e_2 content = n1.f_2.c(97879354, new ReorderableItemContent(exercise, this.viewModel, this.position, this.onDrag, intValue, this.enabled, this.listState, this.exercisesState, this.dragOffsetState, this.dragStateHolder), (f1.t_2) composer);
            // Only the bits under 14 of the mask go on, combined with the fixed 0x180000.
            com.bumptech.glide.f_2.b(lazyItemScope, this.track, exercise, null, false, null, content, (f1.t_2) composer, intValue2 & 14 | 0x180000);
            ((f1.t_2) composer).q(false);
        }
        else {
            ((f1.t_2) composer).U();
        }
        return Unit.INSTANCE;
    }

    public ExerciseListContent(List list, TrackFlow track, TrainingViewModel trainingViewModel, int i, kotlin.jvm.functions.Function2 function2, boolean bl, i2.a_2 listState, f1.e1_2 mutableState, f1.c1_2 state, f1.c1_2 state2) {
        this.exercises = list;
        this.track = track;
        this.viewModel = trainingViewModel;
        this.position = i;
        this.onDrag = function2;
        this.enabled = bl;
        this.listState = listState;
        this.exercisesState = mutableState;
        this.dragOffsetState = state;
        this.dragStateHolder = state2;
    }
}
