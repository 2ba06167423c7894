package requests;

import http.RequestFailure;

/** Stands in for the Volley-copy error handed to a pending request that is cancelled. */
public class CancelError extends RequestFailure {
    public final int reason;

    public CancelError(int reason) {
        super("request cancelled");
        this.reason = reason;
    }
}
