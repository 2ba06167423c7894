package app.transport;

/** Stand-in for Google's data transport (made-up name): schedules an event for sending. */
public interface EventTransport {
    void schedule(Object event, Object callback);

    /** The priorities an event is sent with. */
    enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    /** One event: its payload, priority and an optional product context. */
    final class Event {
        public final Object payload;
        public final Priority priority;
        public final Object productData;

        public Event(Object payload, Priority priority, Object productData) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
        }
    }
}
