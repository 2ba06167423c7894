package http;

import app.util5.RawResponse;

/** Stands in for the Volley-copy error for 401 or 403 from the server. */
public class AuthFailure extends RequestFailure {
    public AuthFailure(RawResponse response) {
        super(response);
    }
}
