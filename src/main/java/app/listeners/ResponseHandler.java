package app.listeners;

import app.requests.ResponseListener;

/** A server answer's handler: the request hands its parsed answer to handleResponse. */
public interface ResponseHandler extends ResponseListener {
    void handleResponse(Object response);

    @Override
    default void onResponse(Object response) {
        handleResponse(response);
    }
}
