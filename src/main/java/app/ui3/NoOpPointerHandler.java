/*
 * Pointer-input handler that does nothing: invoke returns Unit at once for every kind, without
 * touching the scope or suspending. The two shared instances, kind 0 and kind 1, behave
 * identically.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import coroutines.Continuation;
import input.PointerScope;
import kotlin.Unit;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler emptyHandler = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler emptyHandlerAlt = new NoOpPointerHandler(1);

    public final int kind;

    public NoOpPointerHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
