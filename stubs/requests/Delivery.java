package requests;

import android.os.Handler;

import app.exec.HandlerExecutor;
import app.requests.NetworkRequest2;
import app.tasks.DeliveryRunnable;
import http.RequestFailure;

/**
 * Stands in for the Volley-copy delivery (ResponseDelivery, ExecutorDelivery): hands answers and
 * errors to the requests on the handler's thread (the main thread for the queue).
 */
public class Delivery {
    public final HandlerExecutor executor;

    public Delivery(Handler handler) {
        this.executor = new HandlerExecutor(3, handler);
    }

    public void postResponse(NetworkRequest2 request, ParsedResponse response, Runnable then) {
        request.markDelivered();
        request.addMarker("post-response");
        executor.execute(new DeliveryRunnable(17, request, response, then));
    }

    public void postError(NetworkRequest2 request, RequestFailure error) {
        request.addMarker("post-error");
        executor.execute(new DeliveryRunnable(17, request, ParsedResponse.failed(error), null));
    }
}
