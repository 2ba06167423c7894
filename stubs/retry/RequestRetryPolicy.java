package retry;

/** Stands in for the Volley-copy retry policy (DefaultRetryPolicy): timeout and retries left. */
public class RequestRetryPolicy {
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;

    public RequestRetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
