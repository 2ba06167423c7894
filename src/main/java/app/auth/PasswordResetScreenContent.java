/*
 * Builds the password reset screen's composable content for a PasswordResetActivity, at two levels
 * chosen by variant. Variant 0 wraps a new variant-1 instance through n1.f_2.c and passes it to
 * kp.e0_2.d. Variant 1 remembers two callbacks bound to the activity, finish and
 * executePasswordReset. It passes them with the activity's uiState to
 * AuthScreensKt.PasswordResetScreen.
 */
package app.auth;

import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity;

import app.callbacks.FunctionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import f1.n_2;

import kotlin.reflect.KFunction;

import h6.Mutable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class PasswordResetScreenContent implements Function2 {
    public final int variant;
    public final PasswordResetActivity $this_PasswordScreen;

    public PasswordResetScreenContent(PasswordResetActivity passwordResetActivity, int i) {
        this.variant = i;
        this.$this_PasswordScreen = passwordResetActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Both arguments are cast before the switch, so either variant throws ClassCastException
        // unless they are a Composer and an Integer.
        int $changed = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // shouldRun is false only when the low two bits of $changed are 2; for example,
                // $changed 6 gives false and 5 gives true.
                boolean shouldRun = ($changed & 3) != 2;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (runtime.ComposerExt.shouldExecute(composerImpl, shouldRun, flags)) {
                    kp.e0_2.d(n1.f_2.c(1913731456, new PasswordResetScreenContent(this.$this_PasswordScreen, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = ($changed & 3) != 2;
                int flags = $changed & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) $composer;
                if (runtime.ComposerExt.shouldExecute(composerImpl2, shouldRun, flags)) {
                    PasswordResetActivity $this$ScreenContent = this.$this_PasswordScreen;
                    // Each callback is remembered and only rebuilt when the activity instance changes.
                    boolean changed = composerImpl2.changed($this$ScreenContent);
                    Object remembered = composerImpl2.rememberedValue();
                    Object empty = n_2.a;
                    // A slot is rebuilt only if changed sees a different activity or the slot
                    // still holds the n_2.a marker. The two slot reads must keep this order,
                    // because slots are matched by position.
                    if (changed || remembered == empty) {
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, PasswordResetActivity.class, "finish", "finish()V", 0, 22);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered = dispatcher;
                    }
                    Function0 function0 = (Function0) (KFunction) remembered;
                    boolean changed2 = composerImpl2.changed($this$ScreenContent);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // executePasswordReset takes one string, so this slot is cast to Function1
                        // on the next call.
                        remembered2 = new Mutable(1, $this$ScreenContent, PasswordResetActivity.class, "executePasswordReset",
                                "executePasswordReset(Ljava/lang/String;)V", 0, 19);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    AuthScreensKt.PasswordResetScreen(function0, (Function1) (KFunction) remembered2, $this$ScreenContent.uiState, composerImpl2, 0);
                } else {
                    // Skipping leaves what this group composed before in place.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
