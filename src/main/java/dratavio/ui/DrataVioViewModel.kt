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
import app.dratavio.PlayerStateProvider
import app.ralbetix.DrataVioPreferences
import app.ralbetix.DrataVioRepository2
import app.teldavo.DrataVioSession
import app.teldavo.DrataVioStep
import app.teldavo.ExerciseData
import app.teldavo.SectionData
import app.teldavo.WorkoutData
import app.util2.AppStateHolder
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
 * itself; otherwise the session waits on [next]. The steps themselves (previous, next with its
 * pause, the end of a phase, what comes next) are the app's: PlayerStateProvider and the interval
 * kind of AppStateHolder ([sessionLoader]), which read this view model under the names below.
 */
class DrataVioViewModel : ViewModel() {

    /** The workout with its sections and exercises; null until [loadWorkout] has read it. */
    val workoutData: MutableState<WorkoutData?> = mutableStateOf(null)

    /** The workout, under the name the step logic reads. */
    @JvmField
    val trainingState: MutableState<WorkoutData?> = workoutData

    /** The position in the workout. */
    @JvmField
    val sessionState: MutableState<RunningSessionState> = mutableStateOf(START)

    /** The step logic's position walker (AppStateHolder's interval kind) on this view model. */
    @JvmField
    val sessionLoader = AppStateHolder(INTERVAL_KIND, this)

    /** Start of the session, epoch milliseconds (0 until the workout is loaded). */
    var sessionData: Long = 0L

    /** Seconds trained since the start, pauses of the player left out. */
    val progress: MutableIntState = mutableIntStateOf(0)

    /** Seconds spent in the current phase. */
    val elapsed: MutableIntState = mutableIntStateOf(0)

    /** Seconds spent in the current phase, under the step logic's name. */
    @JvmField
    val stateSeconds: MutableIntState = elapsed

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

    /** The exercise at the current position, under the step logic's name. */
    @JvmField
    val progressFlow: State<ExerciseData?> = currentExercise

    /** Seconds left of the running exercise (read while its phase is EXERCISE). */
    @JvmField
    val currentStepFlow: State<Int> = derivedStateOf { phaseDuration(sessionState.value) - elapsed.intValue }

    /** Seconds left of the current phase. */
    @JvmField
    val progressCounter = SecondsCounter { phaseDuration(sessionState.value) - elapsed.intValue }

    /** The position, under the name the step logic's phase walker reads. */
    val timerState: State<RunningSessionState> get() = sessionState

    /** The workout, under the name the step logic's phase walker reads. */
    val workout: State<WorkoutData?> get() = workoutData

    /** The player side of a step: redraw after a move, skip the running phase, its length. */
    @JvmField
    val playback = Playback()

    /** The position as the session screen reads it (the same state as [sessionState]). */
    val state: State<RunningSessionState> get() = sessionState

    /** The exercise at the current position, under the session screen's name. */
    val currentStep: State<ExerciseData?> get() = currentExercise

    /** What follows the current phase: its pause, the next exercise, the end, or nothing yet. */
    val step: State<DrataVioStep> = derivedStateOf { PlayerStateProvider(this, 13).invoke() as DrataVioStep }

    /** Seconds added to the running pause by the user. */
    val extraPause: MutableIntState = mutableIntStateOf(0)

    /** Seconds left of the running pause; 0 outside a pause. */
    val pauseRemainingSeconds: State<Int> = derivedStateOf {
        val state = sessionState.value
        if (state.subexerciseState == WorkoutPhase.PAUSE) maxOf(phaseDuration(state) - elapsed.intValue, 0) else 0
    }

    /** Seconds left of the running pause, under the step logic's name. */
    @JvmField
    val pauseSeconds = SecondsCounter { pauseRemainingSeconds.value }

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

    /** The section at [state], or null outside the workout. */
    fun currentSection(state: RunningSessionState): SectionData? = workoutData.value?.sections?.getOrNull(state.section)

    /**
     * The position after [state] (AppStateHolder.nextState): the next exercise of the section, else
     * the first exercise of the next repetition, else the next section; after the last one the
     * position stays, finished.
     */
    fun nextState(state: RunningSessionState): RunningSessionState = sessionLoader.nextState(state)

    /** Seconds the phase of [state] lasts (a pause with the seconds the user added). */
    fun phaseDuration(state: RunningSessionState): Int {
        val exercise = getStep(state)?.exercise
        return when (state.subexerciseState) {
            WorkoutPhase.PREPARATION -> preparationTime
            WorkoutPhase.EXERCISE -> exercise?.durationExercise ?: 0
            WorkoutPhase.PAUSE -> (exercise?.durationPause?.getOrNull(state.repetition) ?: 0) + extraPause.intValue
        }
    }

    /** Adds [seconds] to the running pause. */
    fun addPauseTime(seconds: Int) {
        if (sessionState.value.subexerciseState == WorkoutPhase.PAUSE) extraPause.intValue += seconds
    }

    /** Ends the running pause: the next exercise starts. */
    fun skipPause() {
        if (sessionState.value.subexerciseState == WorkoutPhase.PAUSE) advance()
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

    /** Moves to [state] and starts its phase from zero; [announce] plays the start of an exercise. */
    fun updateState(state: RunningSessionState, announce: Boolean = true) {
        sessionState.value = state
        elapsed.intValue = 0
        extraPause.intValue = 0
        sectionCount.intValue = 0
        exerciseNumber.intValue = exercisesBefore(state) + 1
        progressTick.intValue += 1
        if (announce && state.subexerciseState == WorkoutPhase.EXERCISE) {
            soundPlayer.play(Sound.START, soundVolume)
        }
    }

    /** The position under the name the step logic's phase walker writes. */
    fun setTimerState(state: RunningSessionState, announce: Boolean) = updateState(state, announce)

    /** Next: the exercise's pause for this repetition when it has one, else the next position. */
    fun next() {
        PlayerStateProvider(this, 1).invoke()
    }

    /** Back to the previous exercise, repetition or section; the first position stays. */
    fun previous() {
        PlayerStateProvider(this, 0).invoke()
    }

    /**
     * The end of the current phase: a preparation becomes the exercise; an exercise is followed by
     * its pause when it has one for this repetition, else by the next exercise; a pause by the next
     * exercise.
     */
    fun advance() {
        PlayerStateProvider(this, 6).invoke()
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

    /** Seconds read on demand, under the step logic's getSeconds(). */
    class SecondsCounter(private val read: () -> Int) {
        fun getSeconds(): Int = read()
    }

    /** The player side of a step, as PlayerStateProvider calls it. */
    inner class Playback {
        /** A move to another position: the screen draws the progress again. */
        fun refresh() {
            progressTick.intValue += 1
        }

        /** Ends the running phase now. */
        fun skipToNext() = advance()

        /** Seconds the current phase lasts. */
        fun getDuration(): Int = phaseDuration(sessionState.value)
    }

    companion object {
        val START = RunningSessionState(0, 0, 0, WorkoutPhase.PREPARATION, false)

        /** AppStateHolder's kinds switch only its library bodies; the interval kind reads data as this view model. */
        const val INTERVAL_KIND = 31
    }
}
