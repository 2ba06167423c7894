/*
 * Maps each muscle region to a label string and optional gender-specific images. NONE carries an
 * emoji string instead of images.
 */
package app.quest2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talmeria.common.data.user.onboardingQuest.enums.MuscleRegion
import de.pelnomex.tim.mfc.R

enum class MuscleRegionOption(
    val category: MuscleRegion,
    val text: Int,
    @DrawableRes val imageMale: Int? = null,
    @DrawableRes val imageFemale: Int? = null,
    @StringRes val emoji: Int? = null,
) {

    ABS(MuscleRegion.ABS, R.string.quest_muscle_region_focus_abs, R.drawable.muscle_region_abs_male, R.drawable.muscle_region_abs_female),
    /**
     * BUTT has only a female image and SHOULDERS only a male one. The question screen lists each
     * of them only for the gender that has that image.
     */
    BUTT(MuscleRegion.BUTT, R.string.quest_muscle_region_focus_butt, null, R.drawable.muscle_region_butt_female),
    LEGS(MuscleRegion.LEGS, R.string.quest_muscle_region_focus_legs, R.drawable.muscle_region_legs_male, R.drawable.muscle_region_legs_female),
    BACK(MuscleRegion.BACK, R.string.quest_muscle_region_focus_back, R.drawable.muscle_region_back_male, R.drawable.muscle_region_back_female),
    ARMS(MuscleRegion.ARMS, R.string.quest_muscle_region_focus_arms, R.drawable.muscle_region_arms_male, R.drawable.muscle_region_arms_female),
    CHEST(MuscleRegion.CHEST, R.string.quest_muscle_region_focus_chest, R.drawable.muscle_region_chest_male, R.drawable.muscle_region_chest_female),
    SHOULDERS(MuscleRegion.SHOULDERS, R.string.quest_muscle_region_focus_shoulders, R.drawable.muscle_region_shoulders_male),
    /**
     * NONE passes null for both images, so its fifth argument, the emoji, fills the icon slot of
     * its list item.
     */
    NONE(MuscleRegion.NONE, R.string.quest_muscle_region_focus_none, null, null, R.string.emoji_balanceScale),

    ;
}
