package http;

/** Stands in for the Volley-copy error when an answer came without a body (NetworkError). */
public class NetworkFailure extends RequestFailure {
    public NetworkFailure() {
        super();
    }
}
