package http;

import app.util5.RawResponse;

/** Stands in for the Volley-copy error for a 4xx answer other than 401 and 403. */
public class ClientFailure extends RequestFailure {
    public ClientFailure(RawResponse response) {
        super(response);
    }
}
