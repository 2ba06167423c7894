package app.obvavex

import app.teldavo.Workout
import app.teldavo.WorkoutData
import app.ralbetix.DrataVioRepository
import compose.MutableStateHolder

suspend fun DrataVioRepository.loadWorkoutSummary(workoutId: Long, holder: MutableStateHolder<Workout?>) {
    holder.value = database.current().loadWorkoutSummary(workoutId)
}

/**
 * Unlike loadWorkoutSummary, a failed detail load is only printed and the holder keeps its
 * previous value.
 */
suspend fun DrataVioRepository.loadWorkoutDetail(workoutId: Long, holder: MutableStateHolder<WorkoutData?>) {
    try {
        holder.value = database.current().loadWorkoutDetail(workoutId)
    } catch (e: Exception) { e.printStackTrace() }
}
