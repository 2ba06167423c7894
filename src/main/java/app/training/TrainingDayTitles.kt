package app.training

import android.content.res.Resources
import app.core.AppTaskHandler
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay

/**
 * The title a training day is shown and exported under: the name the plan gave it, else
 * "Training N" by its place in its week of the user's plan, as the day lists number unnamed days
 * ("" for a day in no week of the plan).
 */
object TrainingDayTitles {
    @JvmStatic
    fun titleOf(day: TrainingDay, resources: Resources): String {
        day.name?.let { return it }
        for (week in (AppTaskHandler.getInstance().second as? User)?.trainData?.trainingPlan.orEmpty()) {
            val index = week.trainingDayList.orEmpty().indexOfFirst { it === day }
            if (index >= 0) return resources.getString(R.string.trainingNumberX, index + 1)
        }
        return ""
    }
}
