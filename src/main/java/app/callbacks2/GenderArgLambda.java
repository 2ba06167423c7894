/*
 * Renders one of two Gender-dependent composables through a two-argument function over a Composer
 * and a boxed int. Index 0 draws the gender consent image, and any other value draws the
 * failure-reason section. The int argument is unboxed and ignored. The flags passed on are derived
 * from startIndex with its lowest bit set.
 */
package app.callbacks2;

import de.talmeria.common.data.user.privatedata.Gender;

import app.quest2.OnboardingQuestScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenderArgLambda implements Function2 {


    public final int index;
    public final Gender gender;
    public final int startIndex;

    public GenderArgLambda(Gender gender, int startIndex, int index) {
        this.index=index;
        this.gender=gender;
        this.startIndex=startIndex;

    }


    @Override
    public final Object invoke(Object o, Object p2) {
        int index = this.index;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Number) p2).intValue();

        switch (index){
            case 0 :{
                // startIndex | 1 forces bit 0 on before the value goes through f1.u_2.I; 4 becomes
                // 5, and 5 stays 5.
                int flags = f1.u_2.I(this.startIndex | 1);
                OnboardingComposablesKt.GenderConsentImage(gender, composer, flags);
                break;
            }

            default:
            {
                int flags = f1.u_2.I(this.startIndex | 1);
                OnboardingQuestScreens.FailureReasonSection(gender, composer, flags);
                break;

            }
        }

        return Unit.INSTANCE;
    }


}
