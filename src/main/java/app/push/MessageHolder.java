/*
 * Wraps a single Message2 in a final field and adds no behaviour.
 */
package app.push;

public final class MessageHolder {
    public final Message2 message;

    public MessageHolder(Message2 message) {
        this.message = message;
    }
}
