package app.requests;

/** Stands in for the Volley-copy listener of a parsed answer (Response.Listener). */
public interface ResponseListener {
    void onResponse(Object response);
}
