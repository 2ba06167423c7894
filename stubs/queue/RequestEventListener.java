package queue;

/** Stands in for the Volley-copy request event listener: 0 a request was queued, 5 one finished. */
public interface RequestEventListener {
    void onRequestEvent(int event);
}
