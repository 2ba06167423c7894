package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.animation.ProgressListener
import app.teldavo.Difficulty
import app.teldavo.Equipment
import app.teldavo.Workout
import app.ralbetix.DrataVioRepository2
import app.interaction.PressTracker
import app.interaction.TapIndicationDelay
import de.talmeria.common.data.User
import de.talmeria.common.data.user.privatedata.Gender
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suggests a workout for a given user. The suggestion is guided by the
 * user’s fitness level and the specific equipment the user has included.
 */
class ExerciseSuggestionCoroutine(
    private val repo: DrataVioRepository2,
    private val user: User
) {
    /**
     * Returns a random workout out of those that suit the user or `null`
     * if no [Workout] meets the criteria.
     */
    suspend fun suggestForSession(): Workout? {
        // IDs of workouts that are left out of the suggestion
        val syncedIds = repo.database.workoutDao().getAll()
            .map { it.id }

        // the fat free mass index decides whether the user counts as a beginner
        val suitableDifficulty = when (user.privateData.gender) {
            // The comparison is strict: a male index of exactly 17 gives INTERMEDIATE.
            Gender.MALE -> if (user.calculatedData.fatFreeMassIndex < 17f)
                Difficulty.BEGINNER else Difficulty.INTERMEDIATE
            Gender.FEMALE -> if (user.calculatedData.fatFreeMassIndex < 21f)
                Difficulty.BEGINNER else Difficulty.INTERMEDIATE
        }

        // When the included IDs contain 1, workouts with any equipment pass; otherwise only
        // BODYWEIGHT ones do.
        var canTrainWithoutEquipment = false
        if (user.trainData.includedSpecificEquipmentIDs.contains(1))
            canTrainWithoutEquipment = true

        // Catalog entries whose ID is already in the workout table are skipped.
        val todo = repo.database.catalogDao().getAll()
            .filter { !syncedIds.contains(it.id) }
            .filter { suitableDifficulty.canTrain(it.difficulty) }
            .filter { canTrainWithoutEquipment || it.equipment == Equipment.BODYWEIGHT }
        // Random.nextInt throws on a bound of 0, so an empty list must return before the pick.
        if (todo.isEmpty()) return null
        return todo[Random.Default.nextInt(todo.size)]
    }
}

/**
 * Animates the progress of [state] to 1, starting from 0 when [restart] is
 * set. The animating flag of [state] is cleared afterwards, also when the
 * animation fails or is cancelled.
 */
fun animateProgress(
    restart: Boolean,
    state: ProgressAnimationState,
    spec: AnimationSpec<Float>,
    listener: ProgressListener
): suspend CoroutineScope.() -> Unit = {
    try {
        // Without restart, the animation continues from the current progress.
        if (restart) {
            state.progress.snapTo(0f)
        }
        state.progress.animateTo(1f, spec) { listener.onProgress(state) }
    } finally {
        // Runs on cancellation too, so the flag never stays set after the coroutine ends.
        state.setAnimating(false)
    }
}

/**
 * Animates [animatable] to 1 when [on] is set, else to 0, and calls
 * [onFinished] once the animation has ended.
 */
fun animateToggle(
    animatable: Animatable<Float, AnimationVector1D>,
    on: Boolean,
    spec: AnimationSpec<Float>,
    onFinished: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(if (on) 1f else 0f, spec)
    onFinished()
}

/**
 * Ends the press held in [pressState], as a release when [released] is set,
 * else as a cancel, and clears the state. Does nothing without a press.
 */
fun endPress(
    pressState: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?
): suspend CoroutineScope.() -> Unit = {
    val press = pressState.value
    if (press != null) {
        val interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        // With a null source nothing is emitted, but the state is still cleared.
        interactionSource?.emit(interaction)
        // Clearing the state makes a second call a no-op, so a press ends at most once.
        pressState.value = null
    }
}

/**
 * Emits [press] after the tap indication delay and stores it in [tracker].
 */
fun emitDelayedPress(
    interactionSource: MutableInteractionSource,
    press: PressInteraction.Press,
    secondary: Boolean,
    tracker: PressTracker
): suspend CoroutineScope.() -> Unit = {
    delay(TapIndicationDelay)
    interactionSource.emit(press)
    if (secondary) {
        // The tracker is set only after the delay, so a cancel during the delay leaves it unset
        // and emits nothing.
        tracker.secondaryPressInteraction = press
    } else {
        tracker.pressInteraction = press
    }
}
