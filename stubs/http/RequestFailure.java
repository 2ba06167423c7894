package http;

import app.util5.RawResponse;

/**
 * Stands in for the error base of the app's renamed copy of Volley (VolleyError), whose classes
 * are missing from the tree: a failed request, with the server's answer when there was one.
 */
public class RequestFailure extends Exception {
    public final RawResponse networkResponse;

    public RequestFailure() {
        this.networkResponse = null;
    }

    public RequestFailure(RawResponse response) {
        this.networkResponse = response;
    }

    public RequestFailure(String message) {
        super(message);
        this.networkResponse = null;
    }

    public RequestFailure(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
