package sc;

import app.requests.ResponseListener;

/** Stands in for a made-up name of the Volley-copy answer listener (Response.Listener): g is onResponse. */
public interface m_2 extends ResponseListener {
    void g(Object response);

    @Override
    default void onResponse(Object response) {
        g(response);
    }
}
