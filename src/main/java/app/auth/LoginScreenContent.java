/*
 * Builds the login screen's composable content for a Login activity, at two nested levels picked
 * by variant. Variant 0 wraps a new variant-1 instance through n1.f_2.c and hands it to kp.e0_2.d.
 * Variant 1 creates the screen's four callbacks, each bound to a method on the activity, and
 * passes them with the activity's uiState to AuthScreensKt.LoginScreen. The callbacks are cached
 * in the composer's remembered slots, which are read in call order.
 */
package app.auth;

import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;

import app.callbacks.FunctionDispatcher;

import cr.IntArrayProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import f1.n_2;

import kotlin.reflect.KFunction;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginScreenContent implements Function2 {
    public final int variant;
    public final Login $this_LoginScreen;

    /**
     * Variant 0 is the outer wrapper and any other value is the inner screen content; both levels
     * use the same activity.
     */
    public LoginScreenContent(Login login, int i) {
        this.variant = i;
        this.$this_LoginScreen = login;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // shouldRun is false only when the low two bits of $changed are 2, for example 2
                // or 6. Values such as 0, 1, 3 or 5 set it true.
                boolean shouldRun = ($changed & 3) != 2;
                int flags = $changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (runtime.ComposerExt.shouldExecute(composerImpl, shouldRun, flags)) {
                    kp.e0_2.d(n1.f_2.c(1527514432, new LoginScreenContent(this.$this_LoginScreen, 1), composerImpl), composerImpl, 6);
                } else {
                    // When skipped, the group is jumped over and what was composed before stays in
                    // place.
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
                    Login $this$ScreenContent = this.$this_LoginScreen;
                    // Each callback is remembered and only rebuilt when the activity instance changes.
                    boolean changed = composerImpl2.changed($this$ScreenContent);
                    // Remembered slots are matched by position, so the four
                    // changed/rememberedValue pairs must stay in this order and run
                    // unconditionally. Moving one would hand a callback of the wrong type to a
                    // later cast.
                    Object remembered = composerImpl2.rememberedValue();
                    // n_2.a is the marker the code compares against to tell that a slot holds no
                    // value yet, as on the first composition.
                    Object empty = n_2.a;
                    // A new callback is built when changed reports a different Login than last
                    // time, or when the slot is empty. Otherwise the stored one is reused, so
                    // LoginScreen receives the same object across recompositions.
                    if (changed || remembered == empty) {
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, Login.class, "finish", "finish()V", 0, 19);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered = dispatcher;
                    }
                    // The double cast throws ClassCastException if the slot holds an object that
                    // is not both a KFunction and a Function0.
                    Function0 function0 = (Function0) (KFunction) remembered;
                    boolean changed2 = composerImpl2.changed($this$ScreenContent);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // onLoginRequested takes two strings, so this slot is cast to Function2
                        // below.
                        IntArrayProvider provider = new IntArrayProvider(2, $this$ScreenContent, Login.class, "onLoginRequested",
                                "onLoginRequested(Ljava/lang/String;Ljava/lang/String;)V", 0, 4);
                        composerImpl2.updateRememberedValue(provider);
                        remembered2 = provider;
                    }
                    Function2 function2 = (Function2) (KFunction) remembered2;
                    boolean changed3 = composerImpl2.changed($this$ScreenContent);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, Login.class, "onForgetPasswordClicked", "onForgetPasswordClicked()V", 0, 20);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered3 = dispatcher;
                    }
                    Function0 function02 = (Function0) (KFunction) remembered3;
                    boolean changed4 = composerImpl2.changed($this$ScreenContent);
                    Object remembered4 = composerImpl2.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        FunctionDispatcher dispatcher = new FunctionDispatcher(0, $this$ScreenContent, Login.class, "onSignUpClicked", "onSignUpClicked()V", 0, 21);
                        composerImpl2.updateRememberedValue(dispatcher);
                        remembered4 = dispatcher;
                    }
                    AuthScreensKt.LoginScreen(function0, function2, function02, (Function0) (KFunction) remembered4, $this$ScreenContent.uiState, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
