package alteno

import de.pelnomex.tim.mfc.R
import de.talmeria.core.service.restful.AppController

/**
 * The labels of a chart's calculation type (0 sum, 1 max, 2 average) and value type (0 tonnage,
 * 1 reps, 2 number of sets, 3 e1rm, 4 e10rm, 5 rpe), as the chart rows and the chart builder's
 * spinners show them. An unknown type gives an empty label.
 */
object ItemSize {
    @JvmStatic
    fun calcTypeLabel(calcType: Int): String {
        val resId = when (calcType) {
            0 -> R.string.alteNo_calcType_sum
            1 -> R.string.alteNo_calcType_max
            2 -> R.string.alteNo_calcType_avg
            else -> return ""
        }
        return AppController.localizedContext.getString(resId)
    }

    @JvmStatic
    fun valueTypeLabel(valueType: Int): String {
        val resId = when (valueType) {
            0 -> R.string.alteNo_valTypes_tonnage
            1 -> R.string.alteNo_valTypes_reps
            2 -> R.string.alteNo_valTypes_numSets
            3 -> R.string.alteNo_valTypes_e1rm
            4 -> R.string.alteNo_valTypes_e10rm
            5 -> R.string.alteNo_valTypes_rpe
            else -> return ""
        }
        return AppController.localizedContext.getString(resId)
    }
}
