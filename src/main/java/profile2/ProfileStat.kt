package profile2

import android.content.Context
import app.AppUtils.Companion.getBmrRatio
import app.AppUtils.Companion.getKcalSurplus
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.User
import java.util.Locale

/**
 * The cells of the profile's stats grid: each reads its value from the user's calculated data
 * (refreshed by the adapter), shows it in its unit and explains itself on a tap. The maintenance
 * calories are the goal calories without the planned surplus (getKcalSurplus); the activity factor
 * is them over the basal metabolic rate (getBmrRatio).
 */
enum class ProfileStat(val title: Int, val description: Int, val unit: Unit) {
    BODY_FAT(R.string.profile_stat_body_fat, R.string.profile_stat_body_fat_info, Unit.PERCENT) {
        override fun calculateValue(user: User) = user.calculatedData.bodyFat
    },
    MASS_WITHOUT_FAT(R.string.profile_stat_lean_mass, R.string.profile_stat_lean_mass_info, Unit.WEIGHT) {
        override fun calculateValue(user: User) = user.calculatedData.fatFreeMass
    },
    MASS_FAT(R.string.profile_stat_fat_mass, R.string.profile_stat_fat_mass_info, Unit.WEIGHT) {
        override fun calculateValue(user: User) = user.calculatedData.currentWeight - user.calculatedData.fatFreeMass
    },
    BMI(R.string.profile_stat_bmi, R.string.profile_stat_bmi_info, Unit.INDEX) {
        override fun calculateValue(user: User) = user.calculatedData.bodyMassIndex
    },
    FFMI(R.string.profile_stat_ffmi, R.string.profile_stat_ffmi_info, Unit.INDEX) {
        override fun calculateValue(user: User) = user.calculatedData.fatFreeMassIndex
    },
    MAX_WEIGHT(R.string.profile_stat_max_weight, R.string.profile_stat_max_weight_info, Unit.WEIGHT) {
        override fun calculateValue(user: User) = user.calculatedData.weightPotential
    },
    REACHED_POTENTIAL(R.string.profile_stat_potential, R.string.profile_stat_potential_info, Unit.PERCENT) {
        override fun calculateValue(user: User) = user.calculatedData.reachedFfmiPotential * 100f
    },
    MAINTENANCE(R.string.profile_stat_maintenance, R.string.profile_stat_maintenance_info, Unit.KCAL) {
        override fun calculateValue(user: User) = user.getKcalSurplus()
    },
    BMR(R.string.profile_stat_bmr, R.string.profile_stat_bmr_info, Unit.KCAL) {
        override fun calculateValue(user: User) = user.ggetBMR()
    },
    ACTIVITY_CONSUMPTION(R.string.profile_stat_activity_kcal, R.string.profile_stat_activity_kcal_info, Unit.KCAL) {
        override fun calculateValue(user: User) = user.getKcalSurplus() - user.ggetBMR()
    },
    ACTIVITY_FACTOR(R.string.profile_stat_activity_factor, R.string.profile_stat_activity_factor_info, Unit.FACTOR) {
        override fun calculateValue(user: User) = user.getBmrRatio()
    };

    abstract fun calculateValue(user: User): Float

    /** How a stat's value is written: weights in the user's unit, the rest with their sign. */
    enum class Unit {
        PERCENT, WEIGHT, INDEX, KCAL, FACTOR;

        fun format(value: Float, context: Context): String = when (this) {
            PERCENT -> String.format(Locale.getDefault(), "%.1f %%", value)
            WEIGHT -> ProfileFragment.getFormatter().formatWeightDecimal(value.toDouble(), true)
            INDEX -> String.format(Locale.getDefault(), "%.1f", value)
            KCAL -> context.getString(R.string.profile_stat_kcal_value, Math.round(value))
            FACTOR -> String.format(Locale.getDefault(), "%.2f", value)
        }
    }
}
