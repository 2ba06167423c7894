/*
 * Push message kinds, each with the number getNumber returns; UNKNOWN is 0, and the rest run from
 * 1 to 3 in declaration order.
 */
package app.push;

import app.json.encoders.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    private final int number_;

    MessageType(int number_) {
        this.number_ = number_;
    }

    @Override
    public int getNumber() {
        return this.number_;
    }
}
