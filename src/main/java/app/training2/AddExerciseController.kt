/*
 * Sends one exercise addition for the current user to the server and routes the TrainingWeek reply
 * through a callback that wraps this controller. The read-only properties expose the constructor
 * values again, so the response side can read the identifier, the index, the screen and the
 * completion function. addExercise reads the user from AppTaskHandler at call time, builds the
 * body and headers, and hands the request to MultiStateHolder's queue. Failures go to a
 * RequestErrorHandler built for the same URL.
 */
package app.training2

import android.content.Context
import analytics.onboarding.AppScreen
import app.actions.DelegatingCallback
import app.buildCredentials
import app.common.MiscUtils
import app.core.AppTaskHandler
import app.decode.DecodeRequest
import app.errors.RequestErrorHandler
import app.execution.ExecutionOptions
import app.headers.ExerciseIdentifier
import app.network2.Endpoints
import app.network2.DrataVioApi
import app.network2.UserJsonRequest
import app.network3.MultiStateHolder
import app.util2.createContentTypeHeaders
import de.talmeria.common.data.containers.ExerciseIdentifier2
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.dto.AddExerciseRequest
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import java.util.ArrayList
import java.util.Locale

/**
 * Sends a request that adds an exercise to the user's last training week.
 */
class AddExerciseController(
  private val context: Context,
  private val identifier: ExerciseIdentifier,
  private val exerciseIndex: Int,
  private val eventLocation: AppScreen,
  private val listener: () -> Any?,
) {
  /* The names the add-exercise response (DelegatingCallback kind 6) reads. */
  val viewModel: ExerciseIdentifier get() = identifier
  val exerciseId: Int get() = exerciseIndex
  val location: AppScreen get() = eventLocation
  val onDone: () -> Any? get() = listener

  fun addExercise() {
    // Kind 6 with this as its argument ties the reply to the properties above.
    val callback = DelegatingCallback(6, this)
    val opts = ExecutionOptions(context, 4, false)

    val user = AppTaskHandler.getInstance().user

    val exercises = ArrayList<ExerciseIdentifier2>()
    // Exactly one entry, made from the identifier's day and exercise plus exerciseIndex.
    exercises.add(ExerciseIdentifier2(identifier.day, identifier.exercise, exerciseIndex))
    val dto = AddExerciseRequest(
      user.getEmail(),
      user.ggetLastTW(),
      exercises,
      user.getTrainData().customExercises,
      ArrayList(listOf(false)),
    )

    // Success handler for the TrainingWeek response, carrying the user, the day and the callback.
    val request = DecodeRequest(user, identifier.day, callback)

    val url = Endpoints.addExerciseByUserUrl
    UiHelper.logUserState("addExercise")
    // The resolved URL is used both for the request and for the error handler below.
    val netUrl = DrataVioApi.resolveUrl(url)

    val headers = MiscUtils.createContentTypeHeaders(
      "application/vnd.sampleapp.addExerciseByUserAPI.v2+json;charset=UTF-8")
    headers.putAcceptLanguage(Locale.getDefault().getLanguage())
    headers.putAuthHeader(buildCredentials())

    MultiStateHolder.addToRequestQueue(
      UserJsonRequest(
        1,
        netUrl,
        TrainingWeek::class.java,
        dto,
        request,
        RequestErrorHandler(opts, netUrl, true),
        headers), true)
  }

}
