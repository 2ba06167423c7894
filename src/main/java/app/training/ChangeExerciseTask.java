/*
 * Runnable that sends a change-exercise request for the slot the swap dialog is editing. run takes
 * the user from AppTaskHandler, the slot from the fragment's trainingPosition and the chosen
 * Exercise, packs them with the user's custom exercises into a ChangeExerciseRequest, and queues a
 * UserJsonRequest whose response is parsed as Exercise. A success goes to a
 * ChangeExerciseCallback, and a failure goes to a RequestErrorHandler that wraps a RequestCallback
 * on the same fragment.
 */
package app.training;

import android.content.Context;

import app.AppUtilsKt;
import app.common.MiscUtils;
import app.core.AppTaskHandler;
import app.food.OffsetState;
import app.headers.ExerciseIdentifier;
import app.network2.Endpoints;
import app.network2.DrataVioApi;
import app.network2.UserJsonRequest;
import app.network3.MultiStateHolder;
import app.settings.ui.RequestCallback;
import app.util2.AppStateHolder;
import callbacks.ChangeExerciseCallback;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.CustomExercise;
import de.talmeria.common.dto.ChangeExerciseRequest;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;
import app.errors.RequestErrorHandler;

import java.util.ArrayList;
import java.util.Locale;

public final class ChangeExerciseTask implements Runnable {
  public final ExerciseSwapFragment fragment;
  public final Exercise exercise;
  public final int position;
  public final boolean changeFlag;

  public ChangeExerciseTask(ExerciseSwapFragment fragment, Exercise exercise, int position, boolean changeFlag) {
    this.fragment = fragment;
    this.exercise = exercise;
    this.position = position;
    this.changeFlag = changeFlag;
  }

  @Override
  public final void run() {
    ExerciseSwapFragment fragment = this.fragment;
    OffsetState offsetState = new OffsetState(29, fragment);
    Context context = fragment.getContext();
    int flags = 1;
    final RequestCallback callback = new RequestCallback(fragment, context, flags);

    // The fragment's trainingPosition must already be set, which ExerciseSwapFragment does in
    // onCreate; its day and exercise fields name the slot being replaced.
    ExerciseIdentifier exerciseIdentifier = fragment.trainingPosition;
    User user = (User) AppTaskHandler.getInstance().second;
    String id = user.getEmail();

    Integer position = this.position;
    int day = exerciseIdentifier.day;
    int exerciseIndex = exerciseIdentifier.exercise;
    ArrayList<CustomExercise> customExercises = user.getTrainData().getCustomExercises();

    // The user's email serves as the request's id, and the full custom-exercise list travels with
    // it.
    ChangeExerciseRequest request = new ChangeExerciseRequest(id,
        this.exercise,
        position, day,
        exerciseIndex,
        customExercises,
        this.changeFlag);
    ChangeExerciseCallback changeCallback = new ChangeExerciseCallback(user, offsetState, exerciseIdentifier, this.exercise);
    boolean cache = true;

    String url = Endpoints.changeExerciseByUserUrl;
    UiHelper.logUserState("changeExercise");
    String urlWithCallback = DrataVioApi.resolveUrl(url);
    // Headers carry a versioned vendor media type, the device's language code as Accept-Language,
    // and the credentials from buildCredentials.
    final AppStateHolder headers = AppStateHolder.buildHeaders("application/vnd.pelnomex.changeExerciseByUserAPI.v2+json;charset=UTF-8");
    Locale locale = Locale.getDefault();
    headers.putAcceptLanguage(locale.getLanguage());
    headers.putAuthHeader(AppUtilsKt.buildCredentials());

    Class<Exercise> clazz = Exercise.class;
    final RequestErrorHandler errorHandler = new RequestErrorHandler(callback, urlWithCallback, true);

    UserJsonRequest requestMethod = new UserJsonRequest(1, urlWithCallback, clazz, request, changeCallback, errorHandler, headers);

    // run returns right after queueing with cache set to true; results reach the fragment only
    // through the callbacks built above.
    MultiStateHolder.addToRequestQueue(requestMethod, cache);
  }
}
