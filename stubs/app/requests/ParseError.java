package app.requests;

import http.RequestFailure;

/** Stands in for the Volley-copy error when an answer can't be parsed. */
public class ParseError extends RequestFailure {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
