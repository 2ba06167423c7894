package http;

import app.util5.RawResponse;

/** Stands in for the Volley-copy error for a 5xx (or other non-2xx) answer. */
public class ServerFailure extends RequestFailure {
    public ServerFailure(RawResponse response) {
        super(response);
    }
}
