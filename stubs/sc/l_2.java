package sc;

import app.requests.ErrorListener;
import http.RequestFailure;

/** Stands in for a made-up name of the Volley-copy error listener (Response.ErrorListener): a is onErrorResponse. */
public interface l_2 extends ErrorListener {
    void a(RequestFailure error);

    @Override
    default void onErrorResponse(RequestFailure error) {
        a(error);
    }
}
