/*
 * Feeds view-model updates through a one-argument callback. kind 0 reads the payload as a
 * TrainingDay, and any other kind stores it in errorOb as a MultiCaseLambda.
 */
package app.exercise.ui

import app.feedback.MultiCaseLambda
import de.talmeria.common.data.training.TrainingDay

class TrainingUpdateAction(
    val vm: TrainingViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> {
                val day = payload as TrainingDay
                vm.currentRunState.value = day
                // isProOb must hold a Boolean, which the fragment's onCreate sets. The status is
                // recomputed with it for each new day.
                val paywall = vm.isProOb.value as Boolean
                vm.dayStatusOb.value = app.training.DayStateResolver.resolveState(day, paywall)
                val exercises = vm.exercises
                exercises.clear()
                val current = vm.currentRunState.value as TrainingDay?
                val toLoad = current?.exerciseList ?: emptyList()
                exercises.addAll(toLoad)
            }
            else -> {
                val error = payload as MultiCaseLambda
                vm.errorOb.value = error
            }
        }
    }
}
