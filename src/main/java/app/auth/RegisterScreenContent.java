/*
 * Builds the registration screen's composable content for a Register activity, at two levels
 * chosen by variant. Variant 0 wraps a new variant-1 instance through n1.f_2.c and passes it to
 * kp.e0_2.d. Variant 1 remembers three callbacks bound to the activity, for back press, submit and
 * switching to login. It passes them with uiState to AuthScreensKt.RegisterScreen.
 */
package app.auth;

import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register;

import app.callbacks.FunctionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import f1.n_2;

import kotlin.reflect.KFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


public final class RegisterScreenContent implements Function2 {
    public final int variant;
    public final Register $this_RegisterScreen;

    public RegisterScreenContent(Register register, int i) {
        this.variant = i;
        this.$this_RegisterScreen = register;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // shouldRun is false only when $changed & 3 equals 2; for example, $changed 2 or 6
                // gives false, and 0, 1 or 5 gives true.
                boolean shouldRun = ($changed & 3) != 2;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (runtime.ComposerExt.shouldExecute(composerImpl, shouldRun, flags)) {
                    // The inner instance gets variant 1 and the same Register, so the wrapped
                    // content binds its callbacks to this activity.
                    kp.e0_2.d(n1.f_2.c(1214282294, new RegisterScreenContent(this.$this_RegisterScreen, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) obj;
                int $changed2 = (Integer) obj2;
                boolean shouldRun2 = ($changed2 & 3) != 2;
                int flags2 = $changed2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) $composer2;
                if (runtime.ComposerExt.shouldExecute(composerImpl2, shouldRun2, flags2)) {
                    Register $this$ScreenContent = this.$this_RegisterScreen;
                    // Each callback is remembered and only rebuilt when the activity instance changes.
                    boolean changed = composerImpl2.changed($this$ScreenContent);
                    // Slots are read in order, so these three changed and rememberedValue pairs
                    // must run unconditionally and in this sequence. Reordering them would feed
                    // one slot's callback to another's cast.
                    Object remembered = composerImpl2.rememberedValue();
                    // n_2.a is the value rememberedValue is compared with to detect a slot that
                    // holds nothing yet, such as on the first composition.
                    Object empty = n_2.a;
                    if (changed || remembered == empty) {
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, Register.class, "regOnBackPressClicked", "regOnBackPressClicked()V", 0, 23);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered = dispatcher;
                    }
                    Function0 function0 = (Function0) (KFunction) remembered;
                    boolean changed2 = composerImpl2.changed($this$ScreenContent);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // onSubmitButtonClicked takes three strings, so the adapter is cast to
                        // Function3. Its constructor takes the class before the receiver, unlike
                        // FunctionDispatcher's.
                        AuthCallbackAdapter adapter = new AuthCallbackAdapter(3, 0, Register.class, $this$ScreenContent, "onSubmitButtonClicked",
                                "onSubmitButtonClicked(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
                        composerImpl2.updateRememberedValue(adapter);
                        remembered2 = adapter;
                    }
                    // The cast throws ClassCastException if the slot holds anything other than an
                    // object that is both a KFunction and a Function3.
                    Function3 function3 = (Function3) (KFunction) remembered2;
                    boolean changed3 = composerImpl2.changed($this$ScreenContent);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        // This onLoginRequested takes no arguments, unlike the Login activity's
                        // two-string one, so it is used as a Function0.
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, Register.class, "onLoginRequested", "onLoginRequested()V", 0, 24);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered3 = dispatcher;
                    }
                    AuthScreensKt.RegisterScreen(function0, function3, (Function0) (KFunction) remembered3, $this$ScreenContent.uiState, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
