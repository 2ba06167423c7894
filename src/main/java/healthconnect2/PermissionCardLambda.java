/*
 * Composable content for HealthConnectPromptFragment, built in two stages chosen by mode. Mode 0
 * wraps a new mode-1 instance for the same fragment in a composable lambda and passes it to
 * ComposableHelper.wrapContent. Mode 1 builds two remembered function references, to the
 * fragment's onOpenHealthConnect and onDismiss, and hands them to
 * HealthConnectComposables.permissionCard. Each stage skips its work only when the low two changed
 * bits equal 2 and the composer is skipping.
 */
package healthconnect2;

import app.paging.ActionReference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ui.ComposableHelper;

public final class PermissionCardLambda implements Function2 {

    public final HealthConnectPromptFragment fragment;
    public final int mode;

    public PermissionCardLambda(HealthConnectPromptFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composer1 = (Composer) composer;
        int changed = (Integer) changedFlags;

        switch(mode) {
            case 0: {
                // When changed ends in bits 2, the body still runs if the composer is not
                // skipping; for example, changed 6 gives 6 & 3 = 2, so getSkipping() alone
                // decides.
                boolean needsUpdate = (changed & 3) != 2;
                Composer composerImpl = composer1;
                if ((needsUpdate || !composerImpl.getSkipping())) {
                    // Wraps the card content (mode 1) as a composable lambda
                    ComposableHelper.wrapContent(n1.f_2.c(-251273941, new PermissionCardLambda(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                boolean needsUpdate = (changed & 3) != 2;
                Composer composerImpl = composer1;
                if ((needsUpdate || !composerImpl.getSkipping())) {
                    // The fragment is the only state passed down; both references and the card are
                    // built from it.
                    HealthConnectPromptFragment instance = this.fragment;

                    // Remembered reference to the fragment's onOpenHealthConnect
                    boolean openChanged = composerImpl.changed(instance);
                    Object openAction = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new reference is made only when the fragment instance changed or the slot
                    // is still empty on first composition; otherwise the stored one is reused.
                    if (openChanged || openAction == empty) {
                        ActionReference reference = new ActionReference(0, instance, HealthConnectPromptFragment.class, "onOpenHealthConnect", "onOpenHealthConnect()V", 0, 27);
                        composerImpl.updateRememberedValue(reference);
                        openAction = reference;
                    }
                    Function0 onOpen = (Function0) openAction;

                    // Remembered reference to the fragment's onDismiss
                    boolean dismissChanged = composerImpl.changed(instance);
                    Object onDismiss = composerImpl.rememberedValue();
                    if (dismissChanged || onDismiss == empty) {
                        onDismiss = new ActionReference(0, instance, HealthConnectPromptFragment.class, "onDismiss", "onDismiss()V", 0, 28);
                        composerImpl.updateRememberedValue(onDismiss);
                    }

                    // The trailing 0 passes no changed bits to permissionCard.
                    HealthConnectComposables.permissionCard(onOpen, (Function0) onDismiss, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
