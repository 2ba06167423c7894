/*
 * Holds the countdown state of one exercise's rest and publishes each change as a PauseTimerState
 * to subscribers keyed by the identifier. At most one PauseCountdown is kept, because starting
 * always stops the previous one first.
 */
package app.training2

import analytics.json.FeatureTag
import android.util.Log
import app.headers.ExerciseIdentifier
import app.util3.MultiTypeHolder

/**
 * Stores the state of the timer of an exercise.
 */
class RestTimer(
  training: TrainingRepository,
  val identifier: ExerciseIdentifier,

  ) {
  var remainingSeconds = 0
  var countDown : PauseCountdown? = null
  /**
   * Throws during construction if the identifier does not resolve to an exercise.
   */
  var avgRest : Int = identifier.resolveExercise(TrainingRepository.trainData)!!.avgRest


  /** The seconds left, under the name the rest timer dialog reads. */
  var remaining: Int
    get() = remainingSeconds
    set(value) {
      remainingSeconds = value
    }

  /** The rest time a restarted countdown begins with. */
  val initialValue: Int
    get() = avgRest

  fun start(seconds: Int) = startTimer(seconds)

  fun stop() = stopTimer()

  /**
   * Does not cancel a running countdown, whose next tick overwrites the zero.
   */
  fun reset() {
    Log.d(FeatureTag.PAUSE_TIMER.label, "Timer $identifier reset")
    remainingSeconds = 0
    val state = PauseTimerState(countDown != null, remainingSeconds, avgRest)
    val subscribers: MultiTypeHolder = TrainingRepository.syncer.getExtra()
    subscribers.notifySubscribers(identifier, state)
  }

  fun startTimer(seconds: Int) {
    stopTimer()
    if (seconds <= 0) {
      reset()
    } else {
      Log.d(FeatureTag.PAUSE_TIMER.label, "Timer $identifier startTimer time=$seconds")
      // Uses Long multiplication, so 90 seconds becomes 90000 ms.
      val timer = PauseCountdown(
        this,
        seconds * 1000L
      )
      timer.start()
      countDown = timer
    }
  }

  fun stopTimer() {
    if (countDown != null) {
      Log.d(FeatureTag.PAUSE_TIMER.label, "Timer $identifier stopTimer")
      countDown?.cancel()
      // Cleared before reset so that the published state reports the timer as stopped.
      countDown = null
      reset()
    }
  }
}
