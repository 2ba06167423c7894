/*
 * Sends an object as a JSON POST and hands the parsed response to a MultiCallback. getBody
 * serialises the body with Gson, and getHeaders supplies the JSON content type.
 * parseNetworkResponse decodes the bytes with the charset taken from the response headers and
 * wraps the result together with its cache entry. deliverResponse then passes that result to the
 * listener.
 */
package app.network2;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import analytics.json.FeatureTag;
import app.util5.RawResponse;
import app.util4.CommonUtils;
import app.callbacks2.MultiCallback;
import app.ops.SessionHelper;

import app.http.ExceptionUtils;

import app.requests.NetworkRequest2;
import app.requests.CacheEntry;
import app.requests.ParseError;

public final class GsonRequest extends NetworkRequest2 {
    public final String tag;
    public final Gson gson;
    public final Class<?> responseType;
    public final HashMap<String, String> headers;
    public final MultiCallback listener;
    public final Object body;

    public GsonRequest(String url, Object body, MultiCallback listener, DrataVioApi errorListener) {
        // Method 1 (POST) with body as JSON. responseType is always String, so Gson parses every
        // response into a String.
        super(1, url, errorListener);
        this.tag = GsonRequest.class.getSimpleName();
        this.gson = CommonUtils.createGson();
        this.responseType = String.class;
        this.headers = new HashMap<>();
        this.listener = listener;
        this.body = body;

        Log.d(FeatureTag.SERVER_REQUESTS.getLabel(), "GsonRequest constr  ");
    }

    @Override
    public final void deliverResponse(Object obj) {
        // Every delivered response goes to onLoginResult, whatever endpoint the request used.
        listener.onLoginResult(obj);
    }

    @Override
    public final byte[] getBody() {
        // Serialised afresh on each call, so any changes made to the body object after
        // construction are sent.
        String json = gson.toJson(body);
        return json.getBytes();
    }


    @Override
    public final Map getHeaders() {
        HashMap<String, String> map = this.headers;
        // The header map belongs to this request, and the content type is put again on each call;
        // repeated calls still leave a single entry.
        map.put("Content-Type", "application/json; charset=utf-8");
        if (map != null) {
            return map;
        }
        return Collections.EMPTY_MAP;
    }

    @Override
    public final SessionHelper parseNetworkResponse(RawResponse response) {
        String jsonString;

        try {
            // The charset name comes from the response headers; a name Java does not support falls
            // into the first catch.
            jsonString = new String((byte[]) response.data, ExceptionUtils.parseCharset((Map) response.headers));
            Object data = null;
            // responseType is String, so a JSON body that is a quoted string such as "ok" yields
            // the text ok.
            data = gson.fromJson(jsonString, responseType);
            CacheEntry cacheEntry = ExceptionUtils.parseCacheHeaders(response);
            return new SessionHelper(data, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e(tag, e.getStackTrace().toString());
            ParseError volleyError = new ParseError(e);
            return new SessionHelper(volleyError);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e(tag, e.getMessage());
            ParseError volleyError = new ParseError(e);
            return new SessionHelper(volleyError);
        }
    }
}
