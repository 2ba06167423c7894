package dratavio.ui

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ralbetix.DrataVioPreferences
import app.ralbetix.DrataVioRepository2
import app.teldavo.DrataVioSession
import app.teldavo.ExerciseData
import app.teldavo.WorkoutData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The two sounds of a session: the last three seconds of a preparation, and the exercise start. */
enum class Sound { COUNTDOWN, START }

/**
 * A running follow-along session: the workout, the position in it (section, repetition, exercise and
 * phase), the clock, the user's session settings and the sounds. Each phase lasts its own time:
 * PREPARATION the preparation time of the settings, EXERCISE the exercise's duration, PAUSE the
 * exercise's pause for the current repetition. With auto continue a finished exercise goes on by
 * itself; otherwise the session waits on [next].
 */
class DrataVioViewModel : ViewModel() {

    /** The workout with its sections and exercises; null until [loadWorkout] has read it. */
    val workoutData: MutableState<WorkoutData?> = mutableStateOf(null)

    /** The position in the workout. */
    val sessionState: MutableState<RunningSessionState> = mutableStateOf(START)

    /** Start of the session, epoch milliseconds (0 until the workout is loaded). */
    var sessionData: Long = 0L

    /** Seconds trained since the start, pauses of the player left out. */
    val progress: MutableIntState = mutableIntStateOf(0)

    /** Seconds spent in the current phase. */
    val elapsed: MutableIntState = mutableIntStateOf(0)

    /** The player is paused (by the user, by back, or while the app is in the background). */
    val paused: MutableState<Boolean> = mutableStateOf(false)

    val controlsVisible: MutableState<Boolean> = mutableStateOf(false)

    /** A sheet or the end confirmation covers the session: the clock stands still meanwhile. */
    val overlayVisible: MutableState<Boolean> = mutableStateOf(false)

    var autoContinue: Boolean = true
    var preparationTime: Int = 10
    var soundVolume: Int = 80
    var musicEnabled: Boolean = false

    val soundPlayer = SoundPlayer()
    val player = PlayerState()
    val controller = SessionTimer()

    /** The exercise at the current position. */
    val currentExercise: State<ExerciseData?> = derivedStateOf { getStep(sessionState.value) }

    /** Reads the session settings (auto continue, preparation time, volume, music). */
    fun loadUserSettings(context: Context) {
        val preferences = DrataVioPreferences(context)
        autoContinue = preferences.autoContinueToNextExercise
        preparationTime = preferences.preparationTime
        soundVolume = preferences.soundVolume
        musicEnabled = preferences.useMusic
    }

    fun reloadSettings(context: Context) = loadUserSettings(context)

    fun reloadPreferences(context: Context) = loadUserSettings(context)

    /** Reads the workout from the follow-along database and starts the clock. */
    fun loadWorkout(workoutId: Long, context: Context) {
        val repository = DrataVioRepository2.getInstance(context)
        viewModelScope.launch {
            workoutData.value = repository.database.getDrataVioDao().loadWorkoutDetail(workoutId)
            if (sessionData == 0L) {
                sessionData = System.currentTimeMillis()
            }
            controller.resume()
        }
    }

    /** The exercise at [state], or null outside the workout. */
    fun getStep(state: RunningSessionState): ExerciseData? {
        val section = workoutData.value?.sections?.getOrNull(state.section) ?: return null
        return section.exercises.getOrNull(state.exercise)
    }

    /**
     * The position after [state]: the next exercise of the section, else the first exercise of the
     * next repetition, else the next section; after the last one the session is finished.
     */
    fun nextState(state: RunningSessionState): RunningSessionState {
        val sections = workoutData.value?.sections ?: return state.copy(finished = true)
        val section = sections.getOrNull(state.section) ?: return state.copy(finished = true)
        return when {
            state.exercise + 1 < section.exercises.size ->
                RunningSessionState(state.section, state.repetition, state.exercise + 1, WorkoutPhase.PREPARATION, false)
            state.repetition + 1 < section.section.repetitions ->
                RunningSessionState(state.section, state.repetition + 1, 0, WorkoutPhase.PREPARATION, false)
            state.section + 1 < sections.size ->
                RunningSessionState(state.section + 1, 0, 0, WorkoutPhase.PREPARATION, false)
            else -> state.copy(finished = true)
        }
    }

    /** The position before [state]: the previous exercise, repetition or section; the start stays. */
    fun previousState(state: RunningSessionState): RunningSessionState {
        val sections = workoutData.value?.sections ?: return state
        return when {
            state.exercise > 0 ->
                RunningSessionState(state.section, state.repetition, state.exercise - 1, WorkoutPhase.PREPARATION, false)
            state.repetition > 0 -> {
                val count = sections.getOrNull(state.section)?.exercises?.size ?: 1
                RunningSessionState(state.section, state.repetition - 1, count - 1, WorkoutPhase.PREPARATION, false)
            }
            state.section > 0 -> {
                val previous = sections[state.section - 1]
                RunningSessionState(
                    state.section - 1,
                    maxOf(previous.section.repetitions - 1, 0),
                    maxOf(previous.exercises.size - 1, 0),
                    WorkoutPhase.PREPARATION,
                    false,
                )
            }
            else -> state.copy(subexerciseState = WorkoutPhase.PREPARATION)
        }
    }

    /** Seconds the phase of [state] lasts. */
    fun phaseDuration(state: RunningSessionState): Int {
        val exercise = getStep(state)?.exercise
        return when (state.subexerciseState) {
            WorkoutPhase.PREPARATION -> preparationTime
            WorkoutPhase.EXERCISE -> exercise?.durationExercise ?: 0
            WorkoutPhase.PAUSE -> exercise?.durationPause?.getOrNull(state.repetition) ?: 0
        }
    }

    /** Moves to [state] and starts its phase from zero. */
    fun updateState(state: RunningSessionState) {
        sessionState.value = state
        elapsed.intValue = 0
        if (state.subexerciseState == WorkoutPhase.EXERCISE) {
            soundPlayer.play(Sound.START, soundVolume)
        }
    }

    fun next() = updateState(nextState(sessionState.value))

    fun previous() = updateState(previousState(sessionState.value))

    /**
     * The end of the current phase: a preparation becomes the exercise; an exercise is followed by
     * its pause when it has one for this repetition, else by the next exercise; a pause by the next
     * exercise.
     */
    fun advance() {
        val state = sessionState.value
        when (state.subexerciseState) {
            WorkoutPhase.PREPARATION -> updateState(state.copy(subexerciseState = WorkoutPhase.EXERCISE))
            WorkoutPhase.EXERCISE -> {
                val pause = getStep(state)?.exercise?.durationPause?.getOrNull(state.repetition) ?: 0
                if (pause > 0) updateState(state.copy(subexerciseState = WorkoutPhase.PAUSE)) else next()
            }
            WorkoutPhase.PAUSE -> next()
        }
    }

    /** One second of the session clock. */
    fun tick() {
        val state = sessionState.value
        if (state.finished || workoutData.value == null) return
        progress.intValue += 1
        elapsed.intValue += 1
        val remaining = phaseDuration(state) - elapsed.intValue
        if (state.subexerciseState == WorkoutPhase.PREPARATION && remaining == 3) {
            soundPlayer.play(Sound.COUNTDOWN, soundVolume)
        }
        if (remaining <= 0) {
            // without auto continue a finished exercise waits for next()
            if (state.subexerciseState == WorkoutPhase.EXERCISE && !autoContinue) return
            advance()
        }
    }

    fun pause() {
        paused.value = true
        player.pause()
        controller.pause()
    }

    fun resume() {
        paused.value = false
        controller.resume()
    }

    fun toggleControls() {
        controlsVisible.value = !controlsVisible.value
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayVisible.value = visible
        if (visible) controller.pause() else if (!paused.value) controller.resume()
    }

    /** Calls [onFinish] once the session has reached its end. */
    fun onSessionStateChanged(context: Context, state: RunningSessionState, onFinish: () -> Unit) {
        if (state.finished) {
            controller.pause()
            onFinish()
        }
    }

    /** Share of the workout's exercises done so far, 0 to 1. */
    fun playbackProgress(): Float {
        val sections = workoutData.value?.sections ?: return 0f
        val state = sessionState.value
        if (state.finished) return 1f
        var done = 0
        var total = 0
        sections.forEachIndexed { index, section ->
            val perRound = section.exercises.size
            val rounds = maxOf(section.section.repetitions, 1)
            total += perRound * rounds
            when {
                index < state.section -> done += perRound * rounds
                index == state.section -> done += perRound * state.repetition + state.exercise
            }
        }
        return if (total == 0) 0f else done.toFloat() / total
    }

    /** Number of exercises of the workout, repetitions counted. */
    fun exerciseCount(): Int =
        workoutData.value?.sections?.sumOf { it.exercises.size * maxOf(it.section.repetitions, 1) } ?: 0

    /** The finished session as stored and uploaded. */
    fun toSession(): DrataVioSession? {
        val workout = workoutData.value?.workout ?: return null
        return DrataVioSession(0L, 0L, sessionData, System.currentTimeMillis(), progress.intValue, workout.id)
    }

    override fun onCleared() {
        controller.pause()
        soundPlayer.release()
    }

    /** Ticks [tick] once a second while resumed. */
    inner class SessionTimer {
        private var job: Job? = null

        fun resume() {
            if (job?.isActive == true) return
            job = viewModelScope.launch {
                while (isActive) {
                    delay(1000L)
                    tick()
                }
            }
        }

        fun pause() {
            job?.cancel()
            job = null
        }
    }

    /** The countdown and start sounds, loaded by the fragment once per view model. */
    class SoundPlayer {
        var soundPool: SoundPool? = null
        var countdownSoundId: Int = 0
        var startSoundId: Int = 0
        var audioManager: AudioManager? = null

        fun play(sound: Sound, volume: Int = 80) {
            val pool = soundPool ?: return
            val level = volume / 100f
            pool.play(if (sound == Sound.COUNTDOWN) countdownSoundId else startSoundId, level, level, 1, 0, 1f)
        }

        fun release() {
            soundPool?.release()
            soundPool = null
        }
    }

    /** Whether the exercise video plays; the video surface follows it. */
    class PlayerState {
        val isPlaying: MutableState<Boolean> = mutableStateOf(false)

        fun play() {
            isPlaying.value = true
        }

        fun pause() {
            isPlaying.value = false
        }
    }

    companion object {
        val START = RunningSessionState(0, 0, 0, WorkoutPhase.PREPARATION, false)
    }
}
