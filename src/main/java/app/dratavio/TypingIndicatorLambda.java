/*
 * Replays showWorkoutHeader (kind 0) or a typing-indicator composable (kind 1) with a stored
 * modifier, size and change flags. state holds a Workout or a CurrentlyTypingState depending on
 * the constructor, and invoke casts it back according to kind. Kind 0 sets the lowest bit of
 * changed and returns Unit. Kind 1 passes both stored flags and the caller's changedArg, and
 * returns TypingIndicatorKt.a's result.
 */
package app.dratavio;

import app.teldavo.Workout;
import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

public final class TypingIndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object state;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int changed;
    public final int changedCompose;

    public TypingIndicatorLambda(Workout workout, androidx.compose.ui.Modifier modifier, float size, int changed, int changedCompose) {
        super();
        this.kind = 0;
        this.state = workout;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.changedCompose = changedCompose;
    }

    /**
     * Takes modifier and state in the opposite order from the Workout constructor.
     */
    public TypingIndicatorLambda(androidx.compose.ui.Modifier modifier, CurrentlyTypingState state, float size, int changed, int changedCompose) {
        super();
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.size = size;
        this.changed = changed;
        this.changedCompose = changedCompose;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Unboxed before the switch, so a null changedArg throws NullPointerException for either
        // kind.
        int changedFlags = (Integer) changedArg;
        switch (kind) {
            case 0: {
                DrataVioComposables.showWorkoutHeader((Workout) state, modifier, size, (f1.o_2) composer, f1.u_2.I(changed | 1), changedCompose);
                break;
            }
            default: {
                return TypingIndicatorKt.a(modifier, (CurrentlyTypingState) state, size, changed, changedCompose, (f1.o_2) composer, changedFlags);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
