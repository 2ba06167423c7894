/*
 * Holds one push message in final fields. The constructor stores thirteen values: timing,
 * identifiers, routing, content and delivery settings, including the type, platform and event
 * enums from this package. ZERO is set to 0 in the static block.
 */
package app.push;

public final class Message2 {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * every read goes through the field.
     */
    public static final int ZERO;

    public final long timestamp;
    public final String messageId;
    public final String collapseKey;
    public final MessageType messageType;
    public final PlatformType platform;
    public final String topic;
    public final String body;
    public final int ttl;
    public final int priority;
    public final String senderId;
    public final MessageEventType eventType;
    public final String title;
    public final String link;

    static {
        ZERO = 0;
        MessageType defaultMessageType = MessageType.UNKNOWN;
        PlatformType defaultPlatform = PlatformType.UNKNOWN_OS;
        MessageEventType defaultEventType = MessageEventType.UNKNOWN_EVENT;
    }

    /**
     * Arguments are stored in field order without checks, so null strings and enums are kept as
     * given.
     */
    public Message2(long timestamp, String messageId, String collapseKey, MessageType messageType, PlatformType platform, String topic, String body, int ttl, int priority, String senderId, MessageEventType eventType, String title, String link) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.platform = platform;
        this.topic = topic;
        this.body = body;
        this.ttl = ttl;
        this.priority = priority;
        this.senderId = senderId;
        this.eventType = eventType;
        this.title = title;
        this.link = link;
    }
}
