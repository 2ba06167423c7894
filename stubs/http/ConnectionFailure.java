package http;

/** Stands in for the Volley-copy error when no connection could be made (NoConnectionError). */
public class ConnectionFailure extends RequestFailure {
    public ConnectionFailure(Throwable cause) {
        super(cause);
    }
}
