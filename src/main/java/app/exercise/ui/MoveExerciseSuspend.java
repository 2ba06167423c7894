/*
 * Moves one exercise inside the list held in exercisesState. invoke builds a new instance bound to
 * the given continuation, copies the from and to items into it and runs invokeSuspend at once;
 * that step rebuilds the list with the item at from.a moved to to.a, stores it, calls a(27) on the
 * list state and records to.a in positionState. It returns Unit without ever suspending.
 */
package app.exercise.ui;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class MoveExerciseSuspend extends qp.i_2 implements kotlin.jvm.functions.Function4 {
    public a0.y_2 from;
    public a0.y_2 to;
    public final i2.a_2 listState;
    public final f1.e1_2 exercisesState;
    public final f1.c1_2 positionState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final CoroutineScope coroutineScope = (CoroutineScope) obj;
        final a0.y_2 from = (a0.y_2) obj2;
        final a0.y_2 to = (a0.y_2) obj3;
        final Continuation continuation = (Continuation) obj4;
        final MoveExerciseSuspend suspend = new MoveExerciseSuspend(this.listState, this.exercisesState, this.positionState, continuation);
        suspend.from = from;
        suspend.to = to;
        final Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a0.y_2 from = this.from;
        final a0.y_2 to = this.to;
        final pp.a_2 suspended = pp.a_2.COROUTINE_SUSPENDED;
        ti.b_2.u(o);
        final float iconSize = ExerciseComposables.iconSize;
        final List mutableList = kp.m_2.r1((Collection) (List) this.exercisesState.getValue());
        // Removing first shifts later items down, so to.a is the final index: moving from 0 to 2
        // in [A, B, C, D] gives [B, C, A, D].
        mutableList.add(to.a, mutableList.remove(from.a));
        this.exercisesState.setValue(mutableList);
        this.listState.a(27);
        ((f1.k1_2) this.positionState).e(to.a);
        return Unit.INSTANCE;
    }

    public MoveExerciseSuspend(i2.a_2 listState, f1.e1_2 mutableState, f1.c1_2 state, Continuation continuation) {
        super(4, continuation);
        this.listState = listState;
        this.exercisesState = mutableState;
        this.positionState = state;
    }
}
