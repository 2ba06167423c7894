package app.scheduling

import app.headers.ExerciseIdentifier
import app.headers.TrainingDayIdentifier
import app.training2.PauseTimerState
import app.training2.RepRangeController
import app.training2.TrainingRepository
import app.util3.MultiTypeHolder
import statebroker.EqualityKeyMatcher
import statebroker.KeyMatcher

/**
 * The change events of the training plan (TrainingRepository.syncer): state brokers that
 * subscribers register with, each under the names its callers use.
 */
class Factory(private val repository: TrainingRepository) {
    /** Saved exercises, by ExerciseIdentifier; exercise index -1 hears every exercise of the day. */
    @JvmField
    val exerciseEvents = MultiTypeHolder(ExerciseKeyMatcher as KeyMatcher, { key: Any? ->
        (key as? ExerciseIdentifier)?.takeIf { it.exercise >= 0 }?.resolveExercise(repository.trainData)
    } as (Any?) -> Any?)

    @JvmField
    val exerciseObserver = exerciseEvents

    @JvmField
    val setObservers = exerciseEvents

    /** Saved training days, by TrainingDayIdentifier. */
    @JvmField
    val dayEvents = MultiTypeHolder(EqualityKeyMatcher() as KeyMatcher, { key: Any? ->
        (key as? TrainingDayIdentifier)?.resolveDay(repository.trainData)
    } as (Any?) -> Any?)

    @JvmField
    val dayObserver = dayEvents

    @JvmField
    val dayObservers = dayEvents

    /**
     * Rest timer states (PauseTimerState), by ExerciseIdentifier; a null key hears every timer. A
     * new subscriber of an exercise hears its timer's state at once (the rest timer dialog's labels
     * are filled when it opens, not only at the first tick); the null key hears nothing at once.
     */
    @JvmField
    val pauseTimerHolder = MultiTypeHolder(RepRangeController as KeyMatcher, { key: Any? ->
        (key as? ExerciseIdentifier)?.let { repository.getExerciseCache().getTimer(it) }
            ?.let { PauseTimerState(it.countDown != null, it.remaining, it.avgRest) }
    } as (Any?) -> Any?)

    @JvmField
    val registry = pauseTimerHolder

    @JvmField
    val stateHolder = pauseTimerHolder

    fun getExtra(): MultiTypeHolder = pauseTimerHolder

    /** The rest timer subscriptions under the name CoreAct reads (PauseSoundPlayer subscribes here). */
    val listeners: MultiTypeHolder
        get() = pauseTimerHolder

    /** A change anywhere in the plan (notes saved, week moved on); a null key hears all. */
    @JvmField
    val pulseHolder = MultiTypeHolder(RepRangeController as KeyMatcher, { _: Any? -> null } as (Any?) -> Any?)

    @JvmField
    val globalObserver = pulseHolder

    @JvmField
    val dayLoops = pulseHolder

    @JvmField
    val subscriptions = pulseHolder

    @JvmField
    val observers = pulseHolder

    /** Exercise keys: equal keys match, and a subscription with exercise -1 hears its whole day. */
    private object ExerciseKeyMatcher : KeyMatcher {
        override fun matches(subscriptionKey: Any?, key: Any?): Boolean {
            if (subscriptionKey == null || subscriptionKey == key) return true
            if (subscriptionKey is ExerciseIdentifier && key is ExerciseIdentifier) {
                return subscriptionKey.exercise == -1 && subscriptionKey.week == key.week && subscriptionKey.day == key.day
            }
            return false
        }
    }

    /* The brokers under the names the training screen unregisters its view model from. */
    val dayListeners: MultiTypeHolder
        get() = dayEvents
    val stateListeners: MultiTypeHolder
        get() = exerciseEvents
    val timerListeners: MultiTypeHolder
        get() = pulseHolder
    /** The running training's observer (PauseSoundPlayer) listens to the rest timers. */
    val finishListeners: MultiTypeHolder
        get() = pauseTimerHolder
}
