package shared;

import app.requests.NetworkRequest2;
import httpdata.HttpData;

import java.io.IOException;
import java.util.Map;

/** Stands in for the Volley-copy HTTP stack (BaseHttpStack): sends one request, returns the raw answer. */
public interface HttpStack {
    HttpData execute(NetworkRequest2 request, Map<String, String> additionalHeaders) throws IOException;
}
