package http;

/** Stands in for the Volley-copy error on a socket timeout (TimeoutError). */
public class TimeoutFailure extends RequestFailure {
    public TimeoutFailure() {
        super();
    }
}
