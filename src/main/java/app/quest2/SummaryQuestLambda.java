/*
 * Compose content lambda for the summary step, with two variants. Variant 0 wraps a variant-1
 * instance for the same fragment and passes it to kp.e0_2.d with the key -742458159. Variant 1
 * draws the failure reason section for the user's gender.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

public final class SummaryQuestLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ProgressQuestFragment summaryFragment;

    public SummaryQuestLambda(ProgressQuestFragment progressQuestFragment, int variant) {
        this.variant = variant;
        this.summaryFragment = progressQuestFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Runs the body unless the low two flag bits equal 2 and the composer is skipping,
                // in which case the group is skipped.
                boolean notSkipped = (intValue & 3) != 2;
                int forced = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((notSkipped || !composerImpl.getSkipping())) {
                    kp.e0_2.d(n1.f_2.c(-742458159, new SummaryQuestLambda(this.summaryFragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                boolean notSkipped2 = (intValue & 3) != 2;
                int forced2 = intValue & 1;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                if ((notSkipped2 || !composerImpl2.getSkipping())) {
                    ProgressQuestFragment progressQuestFragment = this.summaryFragment;
                    // The gender comes from the private data of the fragment's user. A null gender
                    // falls back to Gender.Male, so the section always receives a value.
                    Gender gender = progressQuestFragment.getUser2().getPrivateData().getGender();
                    if (gender == null) {
                        gender = Gender.Male;
                    }
                    // The section gets 0 as its changed flags.
                    OnboardingQuestScreens.FailureReasonSection(gender, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
