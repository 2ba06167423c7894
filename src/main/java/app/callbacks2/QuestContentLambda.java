/*
 * Composable content for the email-consent step, built from a Gender, a GoalType and the owning
 * dialog fragment. Instance 0 builds a second instance with index 1, passes it through n1.f_2.c
 * with a fixed key, and hands the result to ComposableHelper.Wrap. That inner instance renders
 * EmailConsentPage with a callback that is remembered per fragment. Both branches skip their body
 * when the change bits allow it and the Composer reports it is skipping.
 */
package app.callbacks2;

import app.compose.ComposableHelper;
import app.lambdas.onboardingcallbacks;

import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestContentLambda implements Function2 {
    public final int index;
    public final Gender gender;
    public final GoalType helper;
    public final OnboardingDialogFragment state;

    public QuestContentLambda(Gender gender, GoalType helper, OnboardingDialogFragment state, int index) {
        this.index = index;
        this.gender = gender;
        this.helper = helper;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object p2) {
        int index = this.index;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        int changed = (Integer) p2;
        switch (index) {
            case 0: {
                // A value of 2 in the low two bits of changed permits skipping, and any other
                // value (for example 0 or 3) forces the body to run; even with 2, it skips only
                // when getSkipping() is true.
                boolean mustRun = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if ((mustRun || !composerImpl.getSkipping())) {
                    // The inner lambda is built anew on each run of this branch but carries the
                    // same gender, goal and fragment, and only its index differs.
                    ComposableHelper.Wrap(n1.f_2.c(469235153, new QuestContentLambda(gender, helper, state, 1), composerImpl), composerImpl, 6);
                } else {
                    // Leaves the previous output of this group in place instead of re-running the
                    // body.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean mustRun = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = composer;
                if ((mustRun || !composerImpl.getSkipping())) {
                    OnboardingDialogFragment nav = this.state;
                    // True when the fragment differs from the one recorded on the previous run,
                    // which forces a fresh callback below.
                    boolean navChanged = composerImpl.changed(nav);
                    Object remembered = composerImpl.rememberedValue();
                    // create the callback once and keep it until the fragment changes
                    if (navChanged || remembered == f1.n_2.a) {
                        // Built with code 24 and the fragment; the cast to Function1 two lines
                        // down requires this object to implement Function1.
                        remembered = new onboardingcallbacks(24, nav);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) remembered;
                    // Passes 0 as the last argument, where the outer branch passes 6 to Wrap.
                    OnboardingComposablesKt.EmailConsentPage(this.gender, this.helper, callback, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }


}
