package app.training

import android.content.res.Resources
import de.talmeria.common.data.training.TrainingDay

/** The title a training day is shown and exported under: the name the plan gave it ("" when it has none). */
object TrainingDayTitles {
    @JvmStatic
    fun titleOf(day: TrainingDay, resources: Resources): String = day.name ?: ""
}
