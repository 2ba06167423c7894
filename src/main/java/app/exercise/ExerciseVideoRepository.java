/*
 * Suspends a coroutine caller until the backend answers a request for an exercise video's URL.
 * fetchExerciseVideoUrl wraps the caller's continuation in a cancellable continuation and gives it
 * to both the success listener and the error listener, so either one can resume it. It posts a
 * payload with the exercise id, the gender's backend id and the WEBM format to the exercise-info
 * endpoint, and queues the request through MultiStateHolder.
 */
package app.exercise;

import android.util.Log;

import analytics.json.FeatureTag;

import app.AppUtilsKt;

import app.errors.RequestErrorHandler;

import app.network3.MultiStateHolder;

import app.listeners.ErrorListener;
import app.listeners.SuccessListener;

import app.network2.Endpoints;
import app.network2.DrataVioApi;
import app.network2.UserJsonRequest;

import app.util2.AppStateHolder;

import com.google.android.gms.internal.measurement.j4_2;

import de.talmeria.common.data.VideoFormat;
import de.talmeria.common.dto.GetExerciseVideoUrlRequest;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import java.util.Locale;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * handles network requests for retrieving the video url of an exercise.
 */
public final class ExerciseVideoRepository
{
	public static final ExerciseVideoRepository INSTANCE = new ExerciseVideoRepository();

	/**
	 * Query the video url for the exerciseId & gender
	 */
	public final Object fetchExerciseVideoUrl(final ExerciseVideoIdentifier request, final Continuation continuation)
	{
		// initCancellability is called before the continuation reaches any listener, so the
		// caller's cancellation is tracked from the start.
		final var cont = new CancellableContinuationImpl(j4_2.C(continuation), 1);
		cont.initCancellability();

		Log.d(FeatureTag.EXERCISE_VIDEO.getLabel(), "Querying URL for exercise " + request.exerciseId + ", gender: " + request.gender);
		final GetExerciseVideoUrlRequest payload = new GetExerciseVideoUrlRequest(request.exerciseId, request.gender.backendId, VideoFormat.WEBM);
		final var resListener = new SuccessListener(cont, 4);
		final var errListener = new ErrorListener(cont);
		final String endpoint = Endpoints.exerciseInfoUrl;
		UiHelper.logUserState("getExerciseVideoUrl");
		final String url = DrataVioApi.resolveUrl(endpoint);
		final AppStateHolder headers = AppStateHolder.buildHeaders("application/vnd.exampleapp.getexercisevideourlrequest.v2+json;charset=UTF-8");
		// Only the language code of the device locale is sent, for example "de" when the device is
		// set to German.
		headers.putAcceptLanguage(Locale.getDefault().getLanguage());
		headers.putAuthHeader(AppUtilsKt.buildCredentials());
		final RequestErrorHandler errorHandler = new RequestErrorHandler(errListener, url, false);
		MultiStateHolder.addRequest(new UserJsonRequest(1, url, String.class, payload, resListener, errorHandler, headers), true);

		// getResult returns the coroutine suspension marker while neither listener has resumed the
		// continuation yet.
		return cont.getResult();
	}
}
