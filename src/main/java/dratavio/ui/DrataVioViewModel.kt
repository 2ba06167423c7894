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
import app.teldavo.DrataVioStep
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

    /** The session clock, under the finish action's name. */
    val timer: SessionTimer get() = controller

    /** The loaded workout, under the finish and discard actions' name. */
    val workoutState: State<WorkoutData?> get() = workoutData

    /** The exercise at the current position. */
    val currentExercise: State<ExerciseData?> = derivedStateOf { getStep(sessionState.value) }

    /** The position as the session screen reads it (the same state as [sessionState]). */
    val state: State<RunningSessionState> get() = sessionState

    /** The exercise at the current position, under the session screen's name. */
    val currentStep: State<ExerciseData?> get() = currentExercise

    /** What follows the current phase (see [nextStep]). */
    val step: State<DrataVioStep> = derivedStateOf { nextStep(sessionState.value) }

    /** Seconds added to the running pause by the user. */
    val extraPause: MutableIntState = mutableIntStateOf(0)

    /** Seconds left of the running pause; 0 outside a pause. */
    val pauseRemainingSeconds: State<Int> = derivedStateOf {
        val state = sessionState.value
        if (state.subexerciseState == WorkoutPhase.PAUSE) maxOf(phaseDuration(state) - elapsed.intValue, 0) else 0
    }

    /** Number of the current exercise in the workout, from 1, repetitions counted. */
    val exerciseNumber: MutableIntState = mutableIntStateOf(1)

    /** Number of exercises of the workout, repetitions counted (see [exerciseCount]). */
    val exerciseCount: State<Int> = derivedStateOf { exerciseCount() }

    /** The countdown over the last three seconds of a preparation; 0 hides it. */
    val sectionCount: MutableIntState = mutableIntStateOf(0)

    /** Bumped when the section progress has to be drawn again. */
    val progressTick: MutableIntState = mutableIntStateOf(0)

    /** The sound settings the screen shows. */
    val audio = Audio()

    /** Reads the session settings (auto continue, preparation time, volume, music). */
    fun loadUserSettings(context: Context) {
        val preferences = DrataVioPreferences(context)
        autoContinue = preferences.autoContinueToNextExercise
        preparationTime = preferences.preparationTime
        soundVolume = preferences.soundVolume
        musicEnabled = preferences.useMusic
        audio.musicEnabled.value = musicEnabled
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

    /** Seconds the phase of [state] lasts (a pause with the seconds the user added). */
    fun phaseDuration(state: RunningSessionState): Int {
        val exercise = getStep(state)?.exercise
        return when (state.subexerciseState) {
            WorkoutPhase.PREPARATION -> preparationTime
            WorkoutPhase.EXERCISE -> exercise?.durationExercise ?: 0
            WorkoutPhase.PAUSE -> (exercise?.durationPause?.getOrNull(state.repetition) ?: 0) + extraPause.intValue
        }
    }

    /**
     * What follows [state]: the end when the workout is done after it; the exercise's pause while
     * it has one for this repetition and it isn't running yet; else the next exercise.
     */
    fun nextStep(state: RunningSessionState): DrataVioStep {
        if (workoutData.value == null) return DrataVioStep.Idle
        val next = nextState(state)
        val pause = getStep(state)?.exercise?.durationPause?.getOrNull(state.repetition) ?: 0
        return when {
            state.finished -> DrataVioStep.Finished
            pause > 0 && state.subexerciseState != WorkoutPhase.PAUSE -> DrataVioStep.Pause(pause)
            next.finished -> DrataVioStep.Finished
            else -> getStep(next)?.let { DrataVioStep.Exercise(it) } ?: DrataVioStep.Idle
        }
    }

    /** Adds [seconds] to the running pause. */
    fun addPauseTime(seconds: Int) {
        if (sessionState.value.subexerciseState == WorkoutPhase.PAUSE) extraPause.intValue += seconds
    }

    /** Ends the running pause: the next exercise starts. */
    fun skipPause() {
        if (sessionState.value.subexerciseState == WorkoutPhase.PAUSE) next()
    }

    /**
     * The section progress bar: each section's share (its exercises times its repetitions) and the
     * exercises done so far, in the same units.
     */
    fun sectionProgress(): Pair<List<Float>, Float> {
        val sections = workoutData.value?.sections ?: return Pair(emptyList(), 0f)
        val weights = sections.map { (it.exercises.size * maxOf(it.section.repetitions, 1)).toFloat() }
        return Pair(weights, progressFraction() * weights.sum())
    }

    /** Moves to [state] and starts its phase from zero. */
    fun updateState(state: RunningSessionState) {
        sessionState.value = state
        elapsed.intValue = 0
        extraPause.intValue = 0
        sectionCount.intValue = 0
        exerciseNumber.intValue = exercisesBefore(state) + 1
        progressTick.intValue += 1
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
        sectionCount.intValue = if (state.subexerciseState == WorkoutPhase.PREPARATION && remaining in 1..3) remaining else 0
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

    /** How far the session is: the share of the workout's exercises done so far, 0 to 1. */
    class PlaybackProgress(val fraction: Float)

    /** Share of the workout's exercises done so far. */
    fun playbackProgress(): PlaybackProgress = PlaybackProgress(progressFraction())

    /** Share of the workout's exercises done so far, 0 to 1. */
    fun progressFraction(): Float {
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

    /** Exercises of the workout before [state], repetitions counted. */
    fun exercisesBefore(state: RunningSessionState): Int {
        val sections = workoutData.value?.sections ?: return 0
        var done = 0
        sections.forEachIndexed { index, section ->
            val perRound = section.exercises.size
            when {
                index < state.section -> done += perRound * maxOf(section.section.repetitions, 1)
                index == state.section -> done += perRound * state.repetition + state.exercise
            }
        }
        return done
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

        /** Seconds trained since the start. */
        fun elapsedSeconds(): Int = progress.intValue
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

    /** The sound settings: music on or off. */
    class Audio {
        val musicEnabled: MutableState<Boolean> = mutableStateOf(false)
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
