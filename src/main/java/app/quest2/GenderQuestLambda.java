/*
 * Compose content lambda for the gender step, with two variants chosen by an int. Variant 0 wraps
 * a variant-1 instance for the same gender and step and passes it to kp.e0_2.d. Variant 1 draws
 * the age category section. Both take the composer and a changed-flags int as their two arguments
 * and return Unit.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.privatedata.Gender;

public final class GenderQuestLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Gender gender;
    public final GenderLogoFragment step;

    public GenderQuestLambda(Gender gender, GenderLogoFragment genderLogoFragment, int variant) {
        this.variant = variant;
        this.gender = gender;
        this.step = genderLogoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AgeCategory ageCategory;
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports it is skipping; in that case skipToGroupEnd skips the group.
                boolean notSkipped = (intValue & 3) != 2;
                int forced = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((notSkipped || !composerImpl.getSkipping())) {
                    // The constant 1691423123 is passed as the key, together with the nested
                    // lambda and the composer.
                    kp.e0_2.d(n1.f_2.c(1691423123, new GenderQuestLambda(this.gender, this.step, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean notSkipped2 = (intValue & 3) != 2;
                int forced2 = intValue & 1;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                if ((notSkipped2 || !composerImpl2.getSkipping())) {
                    GenderLogoFragment genderLogoFragment = this.step;
                    // The step's answer must be an AgeCategory, otherwise the cast throws
                    // ClassCastException.
                    ageCategory = (AgeCategory) genderLogoFragment.getAnswer();
                    androidx.compose.runtime.Composer composerImpl3 = (androidx.compose.runtime.Composer) composer;
                    // The ActionHandler built with code 9 and the step is remembered in the
                    // composer. It is rebuilt only when the step changed or the slot still holds
                    // f1.n_2.a, so later recompositions reuse the same handler instance.
                    boolean changed = composerImpl3.changed(genderLogoFragment);
                    Object nextSlot = composerImpl3.rememberedValue();
                    if (changed || nextSlot == f1.n_2.a) {
                        nextSlot = new app.pipeline.handlers.ActionHandler(9, genderLogoFragment);
                        composerImpl3.updateRememberedValue(nextSlot);
                    }
                    // The section gets the gender, the current category, the remembered handler
                    // and 0 as its changed flags.
                    OnboardingQuestScreens.AgeCategorySection(this.gender, ageCategory, (kotlin.jvm.functions.Function1) nextSlot, composer, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
