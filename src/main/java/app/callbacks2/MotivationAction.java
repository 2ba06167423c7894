/*
 * Composable lambda that draws one MotivationCheckItem for the stored motivation and modifier each
 * time it is invoked, returning Unit.
 */
package app.callbacks2;

import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;

public final class MotivationAction implements kotlin.jvm.functions.Function2 {
    public final Motivation motivation;
    public final androidx.compose.ui.Modifier scope;

    public MotivationAction(Motivation motivation, androidx.compose.ui.Modifier scope, final int changed, final int type) {
        this.type=type;
        this.motivation = motivation;
this.scope=scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int type = this.type;
        // Only the first argument, the composer, is used; the second is never read, and the flags
        // come from f1.u_2.I(1) on every call.
        f1.o_2 composer = (f1.o_2) p1;
        switch(type){
            case 0: {
                int flags = f1.u_2.I(1);
             OnboardingComposablesKt.MotivationCheckItem(motivation,scope, composer, flags);
               break;
            }
            default: {
                int flags = f1.u_2.I(1);
        OnboardingComposablesKt.MotivationCheckItem(motivation,scope, composer, flags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Set once in the constructor; every value leads to the same MotivationCheckItem call.
     */
    public final int type;
}
