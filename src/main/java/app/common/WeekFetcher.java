/*
 * Sends a throttled request for a FetchCurrentTWResponse. fetchWeekAfterCalc checks a shared
 * timestamp, builds a FetchCurrentTWRequest from the AppTaskHandler user, and queues a
 * UserJsonRequest. Its answer goes to a ResponseHandler wrapping a WeekAvailabilityHandler, and
 * its errors go to a RequestErrorHandler.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import app.AppUtilsKt;
import app.core.AppTaskHandler;
import app.food.ResponseHandler;
import app.network2.Endpoints;
import app.network2.DrataVioApi;
import app.network2.UserJsonRequest;
import app.network3.MultiStateHolder;
import app.util2.AppStateHolder;

import analytics.json.FeatureTag;

import de.talmeria.common.data.User;
import de.talmeria.common.dto.FetchCurrentTWRequest;
import de.talmeria.common.dto.FetchCurrentTWResponse;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import app.network.ErrorCallbackBase;

import java.util.Locale;

import app.errors.RequestErrorHandler;

public abstract class WeekFetcher {

    /**
     * logTag and TAG both hold the DALARMS feature label.
     */
    public static final String logTag;

    /** The log tag under the name the week fetch's answer handler uses. */
    public static final String TAG = FeatureTag.DALARMS.getLabel();

    static {
        logTag = FeatureTag.DALARMS.getLabel();
    }
    /**
     * This field is static and shared by every call; because it starts at 0, the first call passes
     * the throttle.
     */
    public static long lastFetchTime = 0L;


    public static void fetchWeekAfterCalc(Context context) {

        Log.d(logTag, " fetchWeekAfterCalc start ");

        // Calls less than 15,000 ms apart are dropped: a call 10,000 ms after the last accepted
        // one only logs and returns.
        if (System.currentTimeMillis() - lastFetchTime < 15000L) {
            Log.d(logTag, " fetchWeekAfterCalc end. too fast: diff=" + (System.currentTimeMillis() - lastFetchTime));
            return;
        }
        // The time is stamped before the request is queued, so a failed request still blocks
        // another attempt for 15 seconds.
        lastFetchTime = System.currentTimeMillis();

        WeekAvailabilityHandler weekAvailabilityHandler = new WeekAvailabilityHandler(context);
        ErrorCallbackBase nds = new ErrorCallbackBase(context, 4, false);
        User user = (User)AppTaskHandler.getInstance().second;
        FetchCurrentTWRequest response = new FetchCurrentTWRequest(
                user.getEmail(),
                user.getTrainData().getTrainingPlan().size() - 1
        );
        ResponseHandler responseHandler = new ResponseHandler(6, user, weekAvailabilityHandler);
        String url = Endpoints.fetchCurrentTwUrl;
        {
            UiHelper.logUserState("fetchCurrentTW");
            String string = DrataVioApi.resolveUrl(url);
            // The headers carry the versioned request media type, the device locale's language and
            // the credentials from AppUtilsKt.buildCredentials.
            AppStateHolder headers = AppStateHolder.buildHeaders("application/vnd.pelnomex.fetchcurrenttwrequest.v2+json;charset=UTF-8");
            headers.putAcceptLanguage(Locale.getDefault().getLanguage());
            headers.putAuthHeader(AppUtilsKt.buildCredentials());
            Class<FetchCurrentTWResponse> propsClass = FetchCurrentTWResponse.class;
            RequestErrorHandler requestErrorHandler = new RequestErrorHandler(nds, string, true);
            MultiStateHolder.addToRequestQueue(new UserJsonRequest(1, string, propsClass, response, responseHandler, requestErrorHandler, headers), true);
        }

    }



}
