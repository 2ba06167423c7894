package app.tasks;

import app.requests.NetworkRequest2;
import requests.ParsedResponse;

/**
 * Hands a parsed answer to its request on the delivery thread (kind 17, Volley's
 * ResponseDeliveryRunnable): the result to deliverResponse, an error to deliverError; a
 * cancelled request gets neither. An intermediate answer keeps the request open; then the
 * follow-up action runs.
 */
public final class DeliveryRunnable implements Runnable {
    public final int kind;
    public final NetworkRequest2 request;
    public final ParsedResponse response;
    public final Runnable followUp;

    public DeliveryRunnable(int kind, NetworkRequest2 request, ParsedResponse response, Runnable followUp) {
        this.kind = kind;
        this.request = request;
        this.response = response;
        this.followUp = followUp;
    }

    @Override
    public void run() {
        if (request.isCanceled()) {
            request.finish("canceled-at-delivery");
            return;
        }
        if (response.getError() == null) {
            request.deliverResponse(response.getResult());
        } else {
            request.deliverError(response.getError());
        }
        if (response.isIntermediate()) {
            request.addMarker("intermediate-response");
        } else {
            request.finish("done");
        }
        if (followUp != null) followUp.run();
    }
}
