/*
 * Holds suspension state for ExifInfo.resolve. Resuming stores the value, sets the sign bit of
 * label, and calls resolve again with a null first argument and this object as the continuation.
 */
package app.core.coroutine;

import coroutines.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ValueContinuation extends ContinuationImpl {
    public final ExifInfo receiver;
    public Object resultValue;

    public int label;

    public ValueContinuation(ExifInfo argument, coroutines.ContinuationImpl continuation) {
        super(continuation);
        this.receiver = argument;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.resultValue = value;
        this.label |= Integer.MIN_VALUE;
        return receiver.resolve(null, this);
    }
}
