/*
 * A Compose restart lambda: when invoked with a Composer, it calls
 * HealthConnectComposables.syncCategory again with the stored category and toggle callback, then
 * returns Unit.
 */
package healthconnect2;

import f1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts HealthConnectComposables.syncCategory with updated flags
public final class ComposeLambdaInvoker implements Function2 {

    public final HealthConnectSyncCategory category;
    public final kotlin.jvm.functions.Function1 callback;
    public final int mode;

    /**
     * initialFlags is accepted but not stored, so it has no effect; the flags passed on each
     * invocation come from u_2.I(1) instead.
     */
    public ComposeLambdaInvoker(HealthConnectSyncCategory category, kotlin.jvm.functions.Function1 onCategoryToggled, int initialFlags, int mode) {
        this.mode = mode;
        this.category = category;
        this.callback = onCategoryToggled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer comp;
        int i;

        comp = (androidx.compose.runtime.Composer)composer;

        // Both branches make the same call, so mode does not change the outcome, and the changed
        // argument is never read.
        switch(this.mode) {
            case 0:
                i = u_2.I(1);
                HealthConnectComposables.syncCategory(this.category, this.callback, comp, i);
                break;

            default:
                i = u_2.I(1);
                HealthConnectComposables.syncCategory(this.category, this.callback, comp, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
