/*
 * Drives a RestTimer once per second, writing the seconds left into it and publishing a
 * PauseTimerState to the subscribers keyed by the timer's identifier.
 */
package app.training2

import android.os.CountDownTimer
import app.util3.MultiTypeHolder

class PauseCountdown(
  private val timer: RestTimer,
  durationMillis: Long
) : CountDownTimer(durationMillis, 1000L) {

  override fun onFinish() {
    timer.remainingSeconds = 0
    val id = timer.identifier
    val state = PauseTimerState(
      timer.countDown != null, timer.remainingSeconds, timer.avgRest)
    val subscribers: MultiTypeHolder = TrainingRepository.syncer.getExtra()
    subscribers.notifySubscribers(id, state)
    // Stopping publishes a second state, now with the running flag false.
    timer.stopTimer()
  }

  override fun onTick(millisUntilFinished: Long) {
    // Rounds rather than truncates, so 4600 ms left gives 5.
    val seconds = Math.round(millisUntilFinished / 1000f)
    timer.remainingSeconds = seconds
    val id = timer.identifier
    val state = PauseTimerState(timer.countDown != null, timer.remainingSeconds, timer.avgRest)
    val subscribers: MultiTypeHolder = TrainingRepository.syncer.getExtra()
    subscribers.notifySubscribers(id, state)
  }

}
