/*
 * Defers one of two composables, chosen by which constructor is used: the (Function0, Modifier,
 * int) form sets kind 0 and invoke draws ExerciseComposables.AddButton, while the (Modifier,
 * Function0, int) form sets kind 1 and invoke draws OnboardingComposablesKt.ClickableItem. Both
 * pass the f1.o_2, the stored modifier and callback, and a fixed value, 49 or 1, through f1.u_2.I.
 */
package app.exercise.ui;

import app.callbacks2.OnboardingComposablesKt;

import kotlin.Unit;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier state;
    public final kotlin.jvm.functions.Function0 callback;

    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 1;
        this.state = modifier;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                ExerciseComposables.AddButton(f1.u_2.I(49), composer, state, callback);
                break;
            default:
                OnboardingComposablesKt.ClickableItem(f1.u_2.I(1), composer, state, callback);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 0;
        this.callback = function0;
        this.state = modifier;
    }
}
