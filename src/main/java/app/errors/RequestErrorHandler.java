package app.errors;

import android.util.Log;

import app.requests.ErrorListener;
import app.util5.RawResponse;
import http.RequestFailure;

import java.nio.charset.StandardCharsets;

/**
 * The error listener of a REST request: tells its callback about the failure of the request to
 * url (onError, and onFailure when the server answered), logging it when asked.
 */
public class RequestErrorHandler implements ErrorListener {
    public final RequestErrorCallback callback;
    public final String url;
    public final boolean log;

    public RequestErrorHandler(RequestErrorCallback callback, String url, boolean log) {
        this.callback = callback;
        this.url = url;
        this.log = log;
    }

    public static String describe(RequestFailure error) {
        RawResponse response = error.networkResponse;
        if (response == null) return error.getClass().getSimpleName() + ": " + error.getMessage();
        String body = response.data == null ? "" : new String(response.data, StandardCharsets.UTF_8);
        return "HTTP " + response.statusCode + " " + body;
    }

    @Override
    public void onErrorResponse(RequestFailure error) {
        String message = describe(error);
        if (log) Log.w("Volley", url + ": " + message);
        callback.onError(message);
        if (error.networkResponse != null) callback.onFailure(message);
    }
}
