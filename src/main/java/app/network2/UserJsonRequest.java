/*
 * Sends a pre-serialised JSON string body with a caller-supplied header map. At construction it
 * adds any cookies the default CookieHandler holds for the URL. Responses are parsed with Gson
 * into responseClass, or kept as raw text when that class is String. They are then delivered to a
 * listener, which cancel clears under a lock. The two convenience constructors serialise a User or
 * any object with Gson first; one of them takes its headers from an AppStateHolder's data map.
 */
package app.network2;

import android.util.Log;

import de.talmeria.common.data.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import app.util5.RawResponse;

import app.errors.RequestErrorHandler;

import app.http.ExceptionUtils;

import app.requests.NetworkRequest2;
import app.requests.ResponseListener;
import app.requests.Logger2;
import app.requests.CacheEntry;
import app.requests.ParseError;
import app.requests.ErrorListener;

import app.ops.SessionHelper;
import app.util2.AppStateHolder;
import app.util4.CommonUtils;

public final class UserJsonRequest extends NetworkRequest2 {
    public final Class<?> responseClass;
    public final String body;
    public final Map<String, String> headers;
    public final Object lock;
    public ResponseListener listener;

    public UserJsonRequest(int method, Class responseClass, String url, String body,
                           ResponseListener listener, ErrorListener errorListener, HashMap<String, String> session) {
        super(method, url, errorListener);
        this.lock = new Object();
        this.listener = listener;
        this.body = body;
        this.responseClass = responseClass;

        // Kept by reference, so the Cookie header put below also lands in the caller's map, and
        // getHeaders returns that same map.
        this.headers = session;

        // append potential cookie
        CookieHandler cookieHandler = CookieHandler.getDefault();

        if (cookieHandler != null) {
            URI uri = URI.create(url);
            Map<String, List<String>> map;
            try {
                // The empty map passed in means no existing request headers are offered to the
                // handler.
                map = cookieHandler.get(uri, new HashMap<>());
            } catch (IOException e) {
                com.bumptech.glide.e_2.z(Level.SEVERE, e.getMessage());
                // All fields are already set at this point, so the request simply goes out without
                // a Cookie header.
                return;
            }
            List<String> cookieValues = map.get("Cookie");
            if (cookieValues != null && !cookieValues.isEmpty()) {
                // Several values are joined as, for example, "a=1; b=2".
                headers.put("Cookie", String.join("; ", cookieValues));
            }
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Clearing under the lock pairs with the read in deliverResponse: a delivery that reads
        // the field after this sees null and drops the response.
        synchronized (this.lock) {
            this.listener = null;
        }
        return;
    }

    @Override
    public final void deliverResponse(Object response) {
        // Notify anyone interested in this method.
        ResponseListener listener2;
        synchronized (lock) {
            // Read under the lock but invoked outside it, so a slow listener does not hold up
            // cancel.
            listener2 = this.listener;
        }

        if (listener2 != null) {
            listener2.onResponse(response);
        }
    }

    @Override
    public final byte[] getBody() {
        String str = body;
        if (str == null) {
            // A null body yields null rather than an empty array.
            return null;
        } else {
            try {
                // Encoded as UTF-8 to match the charset declared in getBodyContentType.
                return str.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.wtf("Volley", Logger2.format("Unsupported Encoding while trying to get the bytes of %s using %s",
                        str, "utf-8"));
                return null;
            }
        }
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        // Falls back to an empty immutable map when the request was constructed with null headers.
        return headers != null ? headers : Collections.emptyMap();
    }

    @Override
    public final SessionHelper parseNetworkResponse(RawResponse response) {
        try {
            // The charset is taken from the response headers; a failure here, such as an unknown
            // charset name, is caught by the outer handler.
            String json = new String((byte[]) response.data, ExceptionUtils.parseCharset((Map) response.headers));
            Object data = null;

            try {
                // Example: with String the body {"a":1} is delivered as that exact text; with
                // User.class, Gson maps it onto a User.
                if (responseClass == String.class) data = json;
                else data = CommonUtils.createGson().fromJson(json, responseClass);

                Log.i(UserJsonRequest.class.getSimpleName(), "INFO CR parse13: " + data);

                CacheEntry cacheEntry = ExceptionUtils.parseCacheHeaders(response);
                return new SessionHelper(data, cacheEntry);
            } catch(Throwable error) {
                ParseError volleyError = new ParseError(error);
                return new SessionHelper(volleyError);
            }
        } catch (Throwable t) {
            ParseError volleyError = new ParseError(t);
            return new SessionHelper(volleyError);
        }
    }

    /**
     * POSTs a User serialised with Gson and parses the reply as a User, starting from a fresh
     * empty header map.
     */
    public UserJsonRequest(String url, User user, ResponseListener listener, ErrorListener errorListener) {
        this(1, User.class, url, CommonUtils.createGson().toJson(user), listener,
                errorListener, new HashMap<>());
    }

    public UserJsonRequest(int method, String url, Class responseClass, Object body,
                           ResponseListener listener, RequestErrorHandler errorListener,
                           AppStateHolder session) {

        // Uses the session's data map as the headers, so any cookies are added to that shared map.
        this(method, responseClass, url, CommonUtils.createGson().toJson(body),
                listener, errorListener, (HashMap) session.data);
    }
}
