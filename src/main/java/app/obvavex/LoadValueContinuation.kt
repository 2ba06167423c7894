package app.obvavex

import androidx.compose.runtime.MutableState
import app.teldavo.Workout
import app.teldavo.WorkoutData
import app.ralbetix.DrataVioRepository
import kotlin.coroutines.cancellation.CancellationException

suspend fun DrataVioRepository.loadWorkoutSummary(workoutId: Long, holder: MutableState<Workout?>) {
    holder.value = database.current().loadWorkoutSummary(workoutId)
}

/**
 * Unlike loadWorkoutSummary, a failed detail load is printed and clears the holder, so no earlier
 * workout's detail stays shown. Cancellation is passed on.
 */
suspend fun DrataVioRepository.loadWorkoutDetail(workoutId: Long, holder: MutableState<WorkoutData?>) {
    try {
        holder.value = database.current().loadWorkoutDetail(workoutId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        holder.value = null
        e.printStackTrace()
    }
}
