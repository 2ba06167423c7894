/*
 * Replays either showWorkoutItem (kind 0) or the ticket-detail destination function (kind 1) as a
 * two-argument function of a composer. The two constructors store different types in state and
 * modifier, and invoke casts them back according to kind. Kind 0 sets the lowest bit of changed
 * before f1.u_2.I and returns Unit. Kind 1 passes changed, changedCompose and the caller's
 * changedArg unchanged, and returns whatever TicketDetailDestinationKt.i returns.
 */
package app.dratavio;

import app.teldavo.Workout;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.tickets.TicketDetailState;

/**
 * The modifier field holds a androidx.compose.ui.Modifier for kind 0 but the content lambda for kind 1, hence its Object
 * type.
 */
public final class TicketDetailLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * A Workout for kind 0, a TicketDetailState for kind 1.
     */
    public final Object state;
    public final boolean enabled;
    public final boolean showHeader;
    public final Object modifier;
    public final kotlin.jvm.functions.Function0 onBack;
    public final int changed;
    public final int changedCompose;

    public TicketDetailLambda(Workout workout, boolean enabled, boolean showHeader, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onBack, int changed, int changedCompose) {
        super();
        this.kind = 0;
        this.state = workout;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.modifier = modifier;
        this.onBack = onBack;
        this.changed = changed;
        this.changedCompose = changedCompose;
    }

    public TicketDetailLambda(TicketDetailState state, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function2 content, boolean enabled, boolean showHeader, int changed, int changedCompose) {
        super();
        this.kind = 1;
        this.state = state;
        this.onBack = onBack;
        this.modifier = content;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.changed = changed;
        this.changedCompose = changedCompose;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is unboxed before the switch, so a null argument throws NullPointerException
        // and a non-Integer argument throws ClassCastException, even for kind 0.
        int changedFlags = (Integer) changedArg;
        switch (kind) {
            case 0: {
                DrataVioComposables.showWorkoutItem((Workout) state, enabled, showHeader, (androidx.compose.ui.Modifier) modifier, onBack, (f1.o_2) composer, f1.u_2.I(changed | 1), changedCompose);
                break;
            }
            default: {
                // The argument order differs from the constructor's: onBack comes before the
                // content lambda held in modifier.
                return TicketDetailDestinationKt.i((TicketDetailState) state, onBack, (kotlin.jvm.functions.Function2) modifier, enabled, showHeader, changed, changedCompose, (f1.o_2) composer, changedFlags);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
