/*
 * Composable content lambda that either wraps itself in AppTheme or renders the onboarding
 * scaffold, depending on type. The themed path builds a new type 1 instance for the same host as
 * its content. The scaffold path keeps a decideMode reference in the composer's remembered slot,
 * so it is rebuilt only when host changes.
 */
package app.callbacks2;

import app.lambdas.MethodReferenceLambda;
import app.theme.AppThemeKt;

/**
 * Type 0 wraps a type 1 instance in AppTheme. Type 1 renders DrataVioScaffold with a decideMode
 * reference on host.
 */
public final class ModeDecisionLambda implements kotlin.jvm.functions.Function2 {
    public final OnboardingFragment host;

    public ModeDecisionLambda(OnboardingFragment host,final int type) {
        this.type=type;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int type = this.type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = (Integer) p2;
        switch (type) {
            case 0: {
                // The body runs unless the two low bits of changed equal 2 and the composer
                // reports that it is skipping; with changed 2 on a skipping composer the group
                // ends at once, while changed 0 or 3 always draws.
                boolean active = (changed & 3) != 2;
                int lowBit = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if ((active || !composerImpl.getSkipping())) {
                    AppThemeKt.AppTheme(n1.f_2.c(-911904963, new ModeDecisionLambda(this.host, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean active = (changed & 3) != 2;
                int lowBit = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if ((active || !composerImpl.getSkipping())) {
                    OnboardingFragment host = this.host;
                    // A new reference is built when host differs from the one last recorded or
                    // when the slot still holds f1.n_2.a; otherwise the stored one is reused, so
                    // recompositions with the same host hand DrataVioScaffold the same function
                    // object.
                    boolean hostChanged = composerImpl.changed(host);
                    Object remembered = composerImpl.rememberedValue();
                    if (hostChanged || remembered == f1.n_2.a) {
                        MethodReferenceLambda reference = new MethodReferenceLambda(1, host, OnboardingFragment.class, "decideMode",
                                "decideMode(Lde/pelnomex/tim/pelnomex/mfc_act/TrainingMode;)V", 0, 21);
                        composerImpl.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The scaffold's callback therefore calls host.decideMode with the
                    // TrainingMode it receives.
                    OnboardingComposablesKt.DrataVioScaffold((kotlin.jvm.functions.Function1) (kotlin.reflect.KFunction) remembered, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
    
    public final int type;
    }
