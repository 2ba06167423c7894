package requests;

import app.requests.NetworkRequest2;
import app.util5.RawResponse;

/** Stands in for the Volley-copy network (Network; the app's is MixedHandler.performRequest). */
public interface Network {
    RawResponse performRequest(NetworkRequest2 request) throws Exception;
}
