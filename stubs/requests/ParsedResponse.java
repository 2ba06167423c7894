package requests;

import app.requests.CacheEntry;
import http.RequestFailure;

/**
 * Stands in for the Volley-copy parsed answer (Response; the app's is SessionHelper kind 16):
 * the result or the error, the cache entry to store, and whether a fresher answer follows.
 */
public interface ParsedResponse {
    Object getResult();

    CacheEntry getCacheEntry();

    RequestFailure getError();

    boolean isIntermediate();

    void setIntermediate(boolean intermediate);

    /** An answer that is only an error (Response.error). */
    static ParsedResponse failed(RequestFailure error) {
        return new ParsedResponse() {
            public Object getResult() {
                return null;
            }

            public CacheEntry getCacheEntry() {
                return null;
            }

            public RequestFailure getError() {
                return error;
            }

            public boolean isIntermediate() {
                return false;
            }

            public void setIntermediate(boolean intermediate) {
            }
        };
    }
}
