package app.training2

import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.user.TrainData
import app.headers.ExerciseIdentifier
import app.headers.TrainingDayIdentifier
import app.dispatch3.TaskDispatcher
import app.ops.SessionHelper
import app.scheduling.Factory
import app.core.AppTaskHandler
import app.cache.Executor2
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

/**
 * Holds the current user's training plan. Writes replace entries in place, notify subscribers and
 * optionally save the user locally.
 */
object TrainingRepository {
    /**
     * Throws if there is no user or no train data.
     */
    val trainData: TrainData
        get() {
            val user = AppTaskHandler.getInstance().second as User?
            return user!!.trainData!!
        }

    fun saveExercise(
        identifier: ExerciseIdentifier,
        newEx: Exercise,
        updateTrainData: Boolean
    ) {
        ((trainData.trainingPlan[identifier.week] as TrainingWeek)
            .trainingDayList[identifier.day] as TrainingDay)
            .exerciseList[identifier.exercise] = newEx


        // Subscribers are notified after the plan entry is replaced, so they see the new exercise.
        syncer.exerciseEvents.notifySubscribers(identifier, newEx)

        if (updateTrainData) {
            AppTaskHandler.getInstance().saveUserLocal((AppTaskHandler.getInstance().second as User?)!!)
        }

    }

    @JvmField
    val dataStore = TaskDispatcher(14, this)
    val exerciseCache = Executor2(this)

    val eventBus = SessionHelper(this)

    /** The training timer's ticks (SessionHelper kind 12 posts a TimerUpdate each second). */
    val timer = TimerEvents()

    class TimerEvents {
        val updates = events.EventBus()

        // Joined: the ticks reach the plan's broker that the training screen's view model hears
        // (globalObserver; TrainingFragment.onPause drops it there as timerListeners).
        init { updates.subscribe { syncer.pulseHolder.notifySubscribers(Unit, it) } }

        /** Stops the training timer (the training was paused or discarded). */
        fun stop() = eventBus.stopTimer()
    }

    /** The rest-timer countdowns of the exercises (stop() ends them all). */
    val countdown: Executor2
        get() = exerciseCache

    /** The plan's change events under the names the training screen unregisters from. */
    val listeners: Factory
        get() = syncer

    /** The index of the day in progress in its week, -1 if none. */
    @JvmStatic
    fun currentDayIndex(): Int = ExerciseHelper.findCurrentDay(trainData)?.day ?: -1

    /** Today: the date the training timer looks the plan's day up for. */
    @JvmStatic
    fun currentDate(): java.util.Date = java.util.Date()
    @JvmField
    val syncer = Factory(this)
    /* The same under the function names other callers use. */
    @JvmName("trainDataOf")
    fun getTrainData(): TrainData = trainData

    @JvmName("exerciseCacheOf")
    fun getExerciseCache(): Executor2 = exerciseCache

    @JvmStatic
    fun getInstance(): TrainingRepository = this

    /** The change events under the name the training service reads. */
    val observerRegistry: Factory
        get() = syncer
    var updating = false

    /* The add-exercise callback's names: the plan, the timer store that swaps two exercises' rest timers, saveDay. */
    fun currentTrainData(): TrainData = trainData
    val store get() = dataStore
    fun save(day: TrainingDayIdentifier, trainingDay: TrainingDay) = saveDay(day, trainingDay)

    /** CoreAct's names: the restore-once flag and the plan's change events. */
    var isUpdating: Boolean
        get() = updating
        @JvmName("setIsUpdating")
        set(value) {
            updating = value
        }
    val stateHolder: Factory
        get() = syncer

    /** Live plan state the day screens observe: updating turns true when they must be rebuilt. */
    val state = RepositoryState()

    class RepositoryState {
        val updating = androidx.lifecycle.MutableLiveData(false)
    }


    /**
     * Each exercise is notified without its own save; the user is saved locally once at the end.
     */
    fun saveDay(trainingDayList: TrainingDayIdentifier, day: TrainingDay) {
        (trainData.trainingPlan[trainingDayList.week] as TrainingWeek).trainingDayList[trainingDayList.day] = day

        syncer.dayEvents.notifySubscribers(trainingDayList, day)
        (0 until day.exerciseList.size).forEach { i: Int ->
            val localTrainingIndex = i
            saveExercise(trainingDayList.toExerciseIdentifier(localTrainingIndex), day.exerciseList[localTrainingIndex] as Exercise, false)
            Unit
        }
        AppTaskHandler.getInstance().saveUserLocal((AppTaskHandler.getInstance().second as User?)!!)
    }
}
