/*
 * Defines four recomp levels, each with an improvement factor, a user count, separate male and
 * female StepRanges and a chart drawable. getRange returns the male range only for Gender.Male and
 * the female range for any other gender.
 */
package app.quest2

import app.ranges.StepRange
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

internal enum class RecompLevel(val improvement: Double, val users: Int, val rangeMale: StepRange, val rangeFemale: StepRange, val chartImage: Int) {

    SUB_AVG(1.35, 659, StepRange(0, 18, 1), StepRange(0, 15, 1), R.drawable.quest_recomp_chart_subavg), AVG(1.32, 1898, StepRange(18, 20, 1), StepRange(15, 17, 1), R.drawable.quest_recomp_chart_avg), ABOVE_AVG(
        1.31, 1825, StepRange(20, 22, 1), StepRange(17, 18, 1), R.drawable.quest_recomp_chart_aboveavg
    ),
    ADVANCED(1.26, 1058, StepRange(22, 100, 1), StepRange(18, 100, 1), R.drawable.quest_recomp_chart_advanced),

    ;

    fun getRange(gender: Gender): StepRange {
        return if (gender == Gender.Male) {
            rangeMale
        } else {
            rangeFemale
        }
    }

    companion object
}
