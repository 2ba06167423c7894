// Stand-in: the REST client's answer listener (Response.Listener of the Volley copy) under the
// made-up name LoginResponseHandler implements: the parsed answer goes to handleLoginResponse.
package response;

import app.requests.ResponseListener;

public interface ExifInfo extends ResponseListener {
    void handleLoginResponse(Object response);

    @Override
    default void onResponse(Object response) {
        handleLoginResponse(response);
    }
}
