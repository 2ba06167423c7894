/*
 * Event kinds for a push message, each carrying the fixed number getNumber returns: 0 unknown, 1
 * delivered, 2 opened.
 */
package app.push;

import app.json.encoders.NumberedEnum;

public enum MessageEventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    private final int number_;

    MessageEventType(int number_) {
        this.number_ = number_;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
