/*
 * Provides the composable body for the target-body question in two layers, chosen by kind. Kind 0
 * builds a fresh instance with kind 1 that carries the same gender, age category and owner, and
 * hands it with a fixed key to kp.e0_2.d. Kind 1 reads the owner's current answer, keeps a
 * remembered handler tied to the owner and renders targetBodyScreen. Both kinds skip their work
 * through skipToGroupEnd when the low bits of the changed flags are 2 and the composer is
 * skipping.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;
import de.talmeria.common.data.user.privatedata.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenderAgeQuestAction implements Function2 {
    public final int kind;
    public final Gender gender;
    public final AgeCategory payload;
    public final ProgressQuestFragment2 owner;

    public GenderAgeQuestAction(final Gender gender, final AgeCategory payload, final ProgressQuestFragment2 owner, final int kind) {
        this.kind = kind;
        this.gender = gender;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                // Wraps the same screen (kind 1) in the app's composable container
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int intValue = ((Integer) o2).intValue();
                // A value of 2 in the low two bits lets the call be skipped; any other value, or a
                // composer that is not skipping, forces the body to run.
                final boolean b = (intValue & 0x3) != 0x2;
                final int i = intValue & 0x1;
                final androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if ((b || !composerImpl.getSkipping())) {
                    kp.e0_2.d(n1.f_2.c(-1981983533, new GenderAgeQuestAction(gender, payload, owner, 1), composerImpl), composerImpl, 6);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                final int intValue2 = ((Integer) o2).intValue();
                final boolean b2 = (intValue2 & 0x3) != 0x2;
                final int j = intValue2 & 0x1;
                final androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if ((b2 || !composerImpl2.getSkipping())) {
                    final QuestFragment questFragment = owner;
                    // The answer is cast to TargetBody. A null answer passes through, while an
                    // answer of another type throws ClassCastException.
                    final TargetBody targetBody = (TargetBody) questFragment.getAnswer();
                    final boolean changed = composerImpl2.changed(questFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The handler is rebuilt only when the owner changed or the stored value is
                    // f1.n_2.a, so recompositions with the same owner pass the same callback
                    // instance to the screen.
                    if (changed || rememberedValue == f1.n_2.a) {
                        rememberedValue = new app.pipeline.handlers.ActionHandler(12, questFragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    OnboardingQuestScreens.targetBodyScreen(gender, payload, targetBody, (Function1) rememberedValue, composerImpl2, 0);
                }
                else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
