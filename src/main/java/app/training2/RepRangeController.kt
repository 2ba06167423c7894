/*
 * Lets the user pick a new rep range for an exercise, sends the choice to the server, records an
 * analytics event and stores the exercise locally. changeRepRange runs these steps in order.
 * pickRepRange suspends until the continuation it hands to MultiTypeHolder is resumed.
 * saveRepRange suspends until the continuation wrapped in ConnectionViewModel is resumed. Tracking
 * and the local save follow. Every step reads the current user from AppTaskHandler, so the
 * exercise must still exist at the given day and position when each step runs.
 */
package app.training2

import androidx.fragment.app.FragmentActivity
import analytics.onboarding.AppScreen
import analytics.onboarding.MixpanelHelpers
import app.buildCredentials
import app.choices.Executor2
import app.common.ExerciseCatalogs
import app.common.MiscUtils
import app.util2.createContentTypeHeaders
import app.common.TrainingEventTask
import app.connection.ConnectionViewModel
import app.core.AppTaskHandler
import app.errors.RequestErrorHandler
import app.execution.ExecutionOptions
import app.headers.ExerciseIdentifier
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.quest2.QuestBottomSheet
import app.util3.MultiTypeHolder
import de.talmeria.common.data.containers.ChangeRepRangeRequestContainerV2
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RepRange
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import statebroker.KeyMatcher as ValueMatcher
import java.util.HashMap
import java.util.Locale

/**
 * Changes the value of the rep range.
 */
object RepRangeController : ValueMatcher {

  /**
   * Lets the user choose a new rep range.
   */
  suspend fun pickRepRange(
    activity: FragmentActivity,
    identifier: ExerciseIdentifier
  ) : RepRangeChange = suspendCancellableCoroutine { continuation ->
    val exercise =
      identifier.resolveExercise((AppTaskHandler.getInstance().user.getTrainData()))

    val choices = RepRange.entries.toList()
    // Throws if the identifier resolves to no exercise, so the coroutine fails instead of showing
    // the dialog.
    val currentRange: RepRange = RepRange.rangeOf(exercise!!)
    val callback = MultiTypeHolder(3, continuation, currentRange, choices)
    val selection = Executor2(choices, activity)
    // The dialog preselects the position of the current range in the entry list.
    QuestBottomSheet.newChoiceDialog(
      activity, activity.getString(R.string.training_rep_range), choices.indexOf(
        currentRange), selection, callback).show(
      activity.supportFragmentManager, "reprange_dialog")
  }

  fun trackRepRangeChange(identifier: ExerciseIdentifier, change: RepRangeChange) {
    val exercise = identifier.resolveExercise((AppTaskHandler.getInstance().user.getTrainData()))
    MixpanelHelpers.trackEvent(
      "change_rep_range", HashMap<Any?, Any?>().apply {
        put("event_location", AppScreen.EXVIEW.label)
        put("old_rep_range", change.old.trackingId)
        put("new_rep_range", change.new.trackingId)
        // Adds the exercise's catalog properties to the event's fields.
        putAll(
          MixpanelHelpers.exerciseProperties(
            ExerciseCatalogs.currentCatalog().get(exercise.exerciseCatalogID)))
      })
  }

  suspend fun saveRepRange(activity: FragmentActivity,
                           identifier: ExerciseIdentifier,
                           change: RepRangeChange) : Unit = suspendCancellableCoroutine{ continuation ->
    val listener = ConnectionViewModel(continuation)
    val opts = ExecutionOptions(activity, 4, false)
    val exercise = identifier.exercise
    val day = identifier.day
    val newIndex = change.newIndex
    val user = AppTaskHandler.getInstance().user
    // Indexes the last training week by day, then by exercise; an index out of range throws.
    val ref = user.ggetLastTW().trainingDayList[day].exerciseList[exercise]

    val request = ChangeRepRangeRequestContainerV2(
      user.email,
      ref, newIndex, user.trainData.customExercises)

    // Receives the Exercise response together with the listener holding this call's continuation.
    val callback = TrainingEventTask(
      user, listener, exercise, day)

    val url = Endpoints.changeRepRangeUrl
    UiHelper.logUserState("changeRepRange")
    val
      netUrl = DrataVioApi.resolveUrl(url)

    val headers = MiscUtils.createContentTypeHeaders(
      "application/vnd.sampleapp.changereprangerequest.v2+json;charset=UTF-8")
    headers.putAcceptLanguage(Locale.getDefault().getLanguage())
    headers.putAuthHeader(buildCredentials())

    MultiStateHolder.addToRequestQueue(
      UserJsonRequest(
        1,
        netUrl,
        Exercise::class.java,
        request,
        callback,
        RequestErrorHandler(opts, netUrl, true),
        headers), true)
  }

  /**
   * A null first value matches anything; otherwise the two values must be equal.
   */
  override fun matches(o: Any?, o1: Any?): Boolean {
    return (o == null || o.equals(o1))
  }

  suspend fun changeRepRange(
    activity: FragmentActivity,
    identifier: ExerciseIdentifier
  ) {

    // Any exception, including cancellation, is printed and swallowed, and the later steps are
    // skipped. Tracking and the local save therefore happen only after the server call has
    // returned.
    try {
      val change: RepRangeChange = pickRepRange(activity, identifier)
      saveRepRange(activity, identifier, change)
      trackRepRangeChange(identifier, change)
      TrainingRepository.apply {
        val exercise: Exercise =
          identifier.resolveExercise((TrainingRepository.trainData))
        // Re-reads the exercise from TrainingRepository's data before saving it.
        TrainingRepository.saveExercise(identifier, exercise, false)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
