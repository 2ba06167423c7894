package app.transport;

/** Stand-in for Google's data transport (made-up name): schedules an event for sending. */
public interface EventTransport {
    void schedule(Object event, Object callback);
}
