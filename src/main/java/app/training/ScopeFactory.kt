package app.training

import android.content.Context
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.core.service.restful.AppController
import stats.ExerciseSets

/**
 * Set counts of an exercise (the day screen's card summary) and a muscle's display name (the
 * muscle pickers, filters and charts: string muscleName_<id>), under the names their callers use.
 */
object ScopeFactory {
    /** The muscle's name in the app's language; context null means the app's own. */
    @JvmStatic
    fun forMuscle(muscle: Muscle, context: Context?): String {
        val ctx = context ?: AppController.localizedContext
        val id = ctx.resources.getIdentifier("muscleName_" + muscle.id, "string", ctx.packageName)
        return if (id != 0) ctx.getString(id) else muscle.name
    }

    @JvmStatic
    fun getDisplayName(muscle: Muscle, context: Context?): String = forMuscle(muscle, context)

    @JvmStatic
    fun localizedMuscleName(muscle: Muscle, context: Context?): String = forMuscle(muscle, context)

    @JvmStatic
    fun muscleLabel(muscle: Muscle): String = forMuscle(muscle, null)

    @JvmStatic
    fun getMuscleName(muscle: Muscle): String = forMuscle(muscle, null)

    @JvmStatic
    fun completedSetCount(exercise: Exercise): Int = ExerciseSets.completedSetCount(exercise)

    @JvmStatic
    fun plannedSetCount(exercise: Exercise): Int = ExerciseSets.plannedSetCount(exercise)
}
