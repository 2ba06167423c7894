// Stand-in: the interval timer's view model, phases and position that AppStateHolder's interval
// kind (advanceState, nextState, getCurrentPhase) reads and writes. The follow-along screen's own
// view model (dratavio.ui.DrataVioViewModel) runs the app's sessions.
package interval

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

enum class TimerPhase { PREPARATION, EXERCISE, PAUSE }

/** Where a workout stands: section, round, exercise and phase. */
data class TimerState(
    val sectionIndex: Int = 0,
    val roundIndex: Int = 0,
    val exerciseIndex: Int = 0,
    val phase: TimerPhase = TimerPhase.PREPARATION,
)

/** A section: its exercises, rounds and the pause after each round. */
data class TimerSection(val exercises: List<Any?>, val rounds: Int, val pauses: List<Int>)

/** A section with itself as its summary. */
data class SectionSummary(val section: TimerSection) {
    val exercises: List<Any?> get() = section.exercises
}

data class TimerWorkout(val sections: List<TimerSection>?)

fun interface TimerSettings {
    fun preparationSeconds(): Int
}

open class IntervalTimerViewModel(@JvmField val settings: TimerSettings) {
    private val state: MutableState<TimerState> = mutableStateOf(TimerState())
    val timerState: State<TimerState> get() = state
    val workout: MutableState<TimerWorkout?> = mutableStateOf(null)

    fun currentSection(position: TimerState): SectionSummary? =
        workout.value?.sections?.getOrNull(position.sectionIndex)?.let { SectionSummary(it) }

    fun currentSectionSummary(position: TimerState): SectionSummary? = currentSection(position)

    fun setTimerState(next: TimerState, notify: Boolean) {
        state.value = next
    }
}
