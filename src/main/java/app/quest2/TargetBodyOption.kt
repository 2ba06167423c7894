/*
 * Maps each target body type to a title and four images, split by gender and by young versus old.
 * getImageResource chooses the old image for FORTIES and FIFTIES_PLUS and the young image for any
 * other age category, so the picture follows both the user's gender and age.
 */
package app.quest2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

enum class TargetBodyOption(
    val category: TargetBody,
    @StringRes val title: Int,
    @DrawableRes val maleYoungImage: Int,
    @DrawableRes val maleOldImage: Int,
    @DrawableRes val femaleYoungImage: Int,
    @DrawableRes val femaleOldImage: Int,
) {

    SLIM(TargetBody.SLIM, R.string.quest_target_body_slim,         R.drawable.quest_target_body_slim_m_young,         R.drawable.quest_target_body_slim_m_old,         R.drawable.quest_target_body_slim_f_young,         R.drawable.quest_target_body_slim_f_old),
    FIT(TargetBody.FIT, R.string.quest_target_body_fit,            R.drawable.quest_target_body_fit_m_young,       R.drawable.quest_target_body_fit_m_old,       R.drawable.quest_target_body_fit_f_young,       R.drawable.quest_target_body_fit_f_old),
    MUSCULAR(TargetBody.MUSCULAR, R.string.quest_target_body_muscular,      R.drawable.quest_target_body_muscular_m_young,     R.drawable.quest_target_body_muscular_m_old,     R.drawable.quest_target_body_muscular_f_young,     R.drawable.quest_target_body_muscular_f_old),
    BODYBUILDING(TargetBody.BODYBUILDING, R.string.quest_target_body_bodybuilding, R.drawable.quest_target_body_bodybuilding_m_young, R.drawable.quest_target_body_bodybuilding_m_old, R.drawable.quest_target_body_bodybuilding_f_young, R.drawable.quest_target_body_bodybuilding_f_old),

    ;

    @DrawableRes
    fun getImageResource(gender: Gender, ageCategory: AgeCategory): Int =
      when (gender) {
          // Example: MUSCULAR for a Male in THIRTIES gives quest_target_body_muscular_m_young, and
          // in FORTIES it gives quest_target_body_muscular_m_old.
          Gender.Male -> if (ageCategory == AgeCategory.FORTIES || ageCategory == AgeCategory.FIFTIES_PLUS)    maleOldImage    else maleYoungImage
          Gender.Female -> if (ageCategory == AgeCategory.FORTIES || ageCategory == AgeCategory.FIFTIES_PLUS) femaleOldImage  else femaleYoungImage
      }
    companion object {
        /**
         * Declared as a compile-time const. 160f / 192f is about 0.833.
         */
        const val IMAGE_ASPECT_RATIO = 160f / 192f
    }
}
