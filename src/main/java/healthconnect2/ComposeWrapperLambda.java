/*
 * A Compose lambda over an action callback and a dismiss callback. Mode 0 calls
 * HealthConnectComposables.permissionCard again and returns Unit. Any other mode delegates to
 * PushNotificationsBannerKt.b and returns whatever that call returns.
 */
package healthconnect2;

import f1.u_2;

import io.intercom.android.sdk.m5.conversation.ui.components.PushNotificationsBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda implements Function2 {

    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int flags;
    public final int mode;

    public ComposeWrapperLambda(Function0 onAction, Function0 onDismiss, int initialFlags, int mode) {
        this.mode = mode;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = initialFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int i;
        f1.o_2 comp = (f1.o_2)composer;
        Integer changed = (Integer)changedFlags;
        int extraFlags;
        switch(mode) {
            case 0:
                // OR-ing 1 into the stored flags sets the lowest bit before u_2.I; with flags 4
                // the call is u_2.I(5). The changedFlags argument is not used in this branch.
                i = u_2.I(flags | 1);
                HealthConnectComposables.permissionCard(onAction, onDismiss, comp, i);
                return Unit.INSTANCE;
            default:
                // In this branch the caller's changed value is forwarded unchanged, next to the
                // stored flags.
                extraFlags = changed;
                return PushNotificationsBannerKt.b(onAction, onDismiss, flags, comp, extraFlags);
        }
    }
}
