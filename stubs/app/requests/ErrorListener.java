package app.requests;

import http.RequestFailure;

/** Stands in for the Volley-copy listener of a failed request (Response.ErrorListener). */
public interface ErrorListener {
    void onErrorResponse(RequestFailure error);
}
