/*
 * Maps each onboarding age category to a title string and four drawables, and picks one of those
 * drawables from a gender and a social flag. Entries run from youngest to oldest. TWENTIES and
 * THIRTIES share one pair of social images, and FORTIES and FIFTIES share another.
 */
package app.quest2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

enum class AgeCategoryOption(
    val category: AgeCategory,
    @StringRes val title: Int,
    @DrawableRes val maleImage: Int,
    @DrawableRes val femaleImage: Int,
    @DrawableRes val maleImageSocial: Int,
    @DrawableRes val femaleImageSocial: Int,
) {

    TWENTIES(AgeCategory.TWENTIES, R.string.quest_age_category_20s, R.drawable.age_category_male_20, R.drawable.age_category_female_20, R.drawable.age_category_male_social_20_30, R.drawable.age_category_female_social_20_30),
    THIRTIES(AgeCategory.THIRTIES, R.string.quest_age_category_30s, R.drawable.age_category_male_30, R.drawable.age_category_female_30, R.drawable.age_category_male_social_20_30, R.drawable.age_category_female_social_20_30),
    FORTIES(AgeCategory.FORTIES, R.string.quest_age_category_40s, R.drawable.age_category_male_40,R.drawable.age_category_female_40, R.drawable.age_category_male_social_40_50, R.drawable.age_category_female_social_40_50),
    /**
     * The enum name FIFTIES differs from its category, which is FIFTIES_PLUS.
     */
    FIFTIES(AgeCategory.FIFTIES_PLUS, R.string.quest_age_category_50s, R.drawable.age_category_male_50,R.drawable.age_category_female_50, R.drawable.age_category_male_social_40_50, R.drawable.age_category_female_social_40_50),

    ;

    @DrawableRes
    fun getImageResource(gender: Gender, social: Boolean = false): Int =
        when (gender) {
            // social defaults to false, so callers that omit it get the plain age image. For
            // example, THIRTIES with Male and social = true gives the shared 20_30 male social
            // image.
            Gender.Male -> if(social) maleImageSocial else maleImage
            Gender.Female -> if(social) femaleImageSocial else femaleImage
        }
    companion object {}
}
