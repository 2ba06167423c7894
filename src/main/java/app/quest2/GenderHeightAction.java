/*
 * Replays genderHeightContent with the gender and height captured at construction, so the composer
 * can re-invoke that content with the same inputs.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenderHeightAction implements Function2 {
    public final Gender gender;
    public final double height;

    public GenderHeightAction(final Gender gender, final double height, final int changed) {
        this.gender = gender;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer)o2).intValue();
        // The flags passed down are always derived from 1, whatever $changed the caller supplies.
        final int updateChangedFlags = f1.u_2.I(0x1);
        OnboardingQuestScreens.genderHeightContent(this.gender, this.height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
