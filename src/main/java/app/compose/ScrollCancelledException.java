/*
 * CancellationException that carries an int code and a CancellationCause, both set only by the
 * constructor. No message is passed to the superclass.
 */
package app.compose;

import java.util.concurrent.CancellationException;

import animation.CancellationCause;

public final class ScrollCancelledException extends CancellationException {
    public final int code;
    public final CancellationCause cause;

    public ScrollCancelledException(int code, CancellationCause cause) {
        this.code = code;
        this.cause = cause;
    }
}
