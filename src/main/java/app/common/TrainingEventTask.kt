/*
 * Holds a week index, a day index, a payload and a source, whose types depend on which constructor
 * built the object, and serves two separate jobs. The TrainingDay/AppScreen constructor feeds
 * trackTrainingFinished, which sums planned and finished sets over the day's exercises and sends a
 * finish_training event with those counts and the exercise lists, then stores the
 * completed-training count on the profile. The User/RepRangeHost constructor feeds handleResponse,
 * which puts a returned Exercise into the user's last training week, saves the user and notifies
 * the host. Calling the method that belongs to the other constructor fails at its casts.
 */
package app.common

import app.core.AppTaskHandler
import app.listeners.ResponseHandler
import app.progress.ExerciseProgress
import app.screens.RepRangeHost
import app.sets.ExerciseSets
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import analytics.onboarding.AppScreen
import analytics.onboarding.MixpanelHelpers
import analytics.onboarding.SubscriptionStatus
import ml.p_2
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import kotlin.math.roundToInt

class TrainingEventTask : ResponseHandler {
    val weekIndex : Int
    val dayIndex : Int
    val payload : Serializable?
    val source : Any?

    constructor(payload: User?, source: RepRangeHost?, weekIndex: Int, dayIndex: Int) {
        this.weekIndex = weekIndex
        this.dayIndex = dayIndex
        this.payload = payload
        this.source = source
    }

    constructor(weekIndex: Int, dayIndex: Int, payload: TrainingDay?, source: AppScreen?) {
        this.weekIndex = weekIndex
        this.dayIndex = dayIndex
        this.payload = payload
        this.source = source
    }


    /**
     * This task tracks the event of training finish
     *
     * @param subscriptionStatus The status of the user's subscription.
     */
    fun trackTrainingFinished(subscriptionStatus: SubscriptionStatus) {

        // Both casts throw if payload or source is null or has the other constructor's type.
        val trainingDay = payload as TrainingDay
        val appScreen = source as AppScreen

        val user: User = AppTaskHandler.getInstance().getUser()
        // The week comes from the user's plan by weekIndex, not from the day, so weekIndex must be
        // a valid index into that plan.
        val trainingPlan: TrainingWeek =
            user.getTrainData().getTrainingPlan().get(weekIndex)

        var setsPlanned = 0
        var setsDone = 0
        var exercisesDone = 0
        // Each pair holds names first and IDs second, as the keys below show; false returns the
        // untrained exercises and true the trained ones.
        val untrainedExercisesPair: Pair<MutableList<String>, MutableList<String>> =
            ExerciseHelper.getExercisesTrainedOrNot(trainingDay, false)
        val trainedExercisesIDs: Pair<MutableList<String>, MutableList<String>> =
            ExerciseHelper.getExercisesTrainedOrNot(trainingDay, true)
        for (e in trainingDay.getExerciseList()) {
            setsPlanned += ExerciseSets.getPlannedSets(e)
            setsDone += ExerciseSets.getFinishedSets(e)
            if (ExerciseProgress.isFinished(e)) {
                exercisesDone += 1
            }
        }

        val trackingInfo = HashMap<String, Any>()
        // Positions are reported 1-based, so a dayIndex of 0 is sent as 1.
        trackingInfo.put("training_position", dayIndex + 1)
        trackingInfo.put("training_days", trainingPlan.getTrainingDayList().size)
        trackingInfo.put("training_week", weekIndex + 1)
        trackingInfo.put("event_location", appScreen.label)
        trackingInfo.put("training_name", trainingDay.getName())
        trackingInfo.put("sets_planned", setsPlanned)
        trackingInfo.put("sets_completed", setsDone)
        trackingInfo.put("exercises_planned", trainingDay.getExerciseList().size)
        trackingInfo.put("exercises_completed", exercisesDone)
        // Both times are divided by 60 and rounded half up, so 3630 becomes 61.
        trackingInfo.put(
            "training_duration",
            (trainingDay.getTrackedTrainingTime() / 60.0f).roundToInt()
        )
        trackingInfo.put(
            "training_duration_planned",
            (trainingDay.getDayTime() / 60.0f).roundToInt()
        )
        // Gives a ratio with two decimals. For example, 7 of 12 sets is 58.33, which rounds to 58
        // and becomes 0.58. A day without planned sets reports 0.
        var percent = if (setsPlanned == 0) 0.0 else (100 * (setsDone.toDouble() / setsPlanned)).roundToInt().toDouble()
        percent /= 100.0
        trackingInfo.put("sets_completed_percentage", percent)

        val trainingsCompleted: Int = ExerciseHelper.countCompletedTrainings(user.getTrainData())
        trackingInfo.put("trainings_completed", trainingsCompleted)

        trackingInfo.put("deload", trainingPlan.getIsDeload())

        trackingInfo.put("subscription_state", subscriptionStatus.mixpanelId)

        trackingInfo.put("exercise_names_trained", trainedExercisesIDs.first)
        trackingInfo.put("exercise_ids_trained", trainedExercisesIDs.second)
        trackingInfo.put("exercise_names_untrained", untrainedExercisesPair.first)
        trackingInfo.put("exercise_ids_untrained", untrainedExercisesPair.second)

        // The event is sent before the opt-out check below, so opting out skips only the profile
        // update.
        MixpanelHelpers.trackEvent("finish_training", trackingInfo)

        // Store the completed trainings count on the Mixpanel user profile unless tracking is opted out
        val people = AppController.mixpanel.f
        if ((people.y as p_2).f()) {
            return
        }
        try {
            // A JSONException from building the payload is logged and not rethrown.
            people.D(JSONObject().put("trainings_completed", trainingsCompleted))
        } catch (e: JSONException) {
            app.AppUtils.logWarning("MixpanelAPI.API", "set", e)
        }
    }


    override fun handleResponse(_response: Any?)
    {

        // These casts throw unless this object came from the User/RepRangeHost constructor and the
        // response is an Exercise.
        val user: User = payload as User
        val activity = source as RepRangeHost
        val response = _response as Exercise
        UiHelper.logUserState("InAppResponses handleChangeRepRangeResponse start")

        user.ggetLastTW().getTrainingDayList().get(dayIndex).getExerciseList()
            .set(weekIndex, response)

        // The user is made current and saved before the host is notified, so onUserChanged sees
        // the stored state.
        AppTaskHandler.getInstance().setUser(user)
        AppTaskHandler.getInstance().saveUserLocal(user)
        activity.onUserChanged(user)
    }
}
