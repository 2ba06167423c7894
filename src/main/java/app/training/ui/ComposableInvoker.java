/*
 * Deferred composable call that replays one of two captured calls when invoked with a composer and
 * an int: kind 0 renders TrainingComposablesKt.ExerciseActionMenu and kind 1 renders
 * SetInputComposables.ColoredPanel. Each constructor fixes the kind and stores two booleans, a
 * Function0 and one extra target object whose type depends on the kind. invoke reads the incoming
 * int but does not use it, passes this.changed with its lowest bit set through f1.u_2.I, and
 * returns kotlin.Unit.INSTANCE for both kinds.
 */
package app.training.ui;

import app.setinput.SetInputComposables;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean active;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Holds a TrainingSessionRef for kind 0 and a Function1 for kind 1; invoke casts it back by
     * kind.
     */
    public final Object target;
    public final int changed;

    public ComposableInvoker(boolean p1, boolean p2, kotlin.jvm.functions.Function0 p3, TrainingSessionRef p4, int p5) {

        this.kind = 0;
        this.active = p1;
        this.enabled = p2;
        this.onClick = p3;
        this.target = p4;
        this.changed = p5;
    }

    /**
     * Here the Function1 in third position goes to target and the Function0 in fourth position to
     * onClick, the opposite of the kind 0 constructor.
     */
    public ComposableInvoker(boolean p1, boolean p2, kotlin.jvm.functions.Function1 p3, kotlin.jvm.functions.Function0 p4, int p5) {

        this.kind = 1;
        this.active = p1;
        this.enabled = p2;
        this.target = p3;
        this.onClick = p4;
        this.changed = p5;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                TrainingSessionRef session = (TrainingSessionRef) this.target;
                f1.o_2 composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(this.changed | 1);
                TrainingComposablesKt.ExerciseActionMenu(this.active, this.enabled, this.onClick, session, composer, $changed);
                break;
            }
            default: {
                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) this.target;
                f1.o_2 composer = (f1.o_2) p1;
                ((Number) p2).intValue();
                int $changed = f1.u_2.I(this.changed | 1);
                SetInputComposables.ColoredPanel(this.active, this.enabled, onValueChange, this.onClick, composer, $changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
