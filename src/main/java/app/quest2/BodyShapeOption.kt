/*
 * Each onboarding body-shape choice is tied to the BodyShape value it stores, a label string
 * resource and two drawable resources, one per gender. Screens show text as the label and call
 * getImage with the user's gender to pick the picture.
 */
package app.quest2

import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

enum class BodyShapeOption(
    val category: BodyShape,
    val text: Int,
    val imageMale: Int,
    val imageFemale: Int
) {

    SLENDER(
        BodyShape.SLENDER,
        R.string.quest_body_shape_slender,
        R.drawable.quest_body_shape_slender_m,
        R.drawable.quest_body_shape_slender_f
    ),
    AVERAGE(
        BodyShape.AVERAGE,
        R.string.quest_body_shape_average,
        R.drawable.quest_body_shape_average_m,
        R.drawable.quest_body_shape_average_f
    ),
    HEAVY(
        BodyShape.HEAVY,
        R.string.quest_body_shape_heavy,
        R.drawable.quest_body_shape_heavy_m,
        R.drawable.quest_body_shape_heavy_f
    );

    /**
     * Returns the female or male drawable resource ID. The when has no else branch, so every
     * Gender case must be listed here.
     */
    fun getImage(gender: Gender): Int {
        val reference = when (gender) {
            Gender.Female -> imageFemale
            Gender.Male -> imageMale
        }

        return reference
    }
}
