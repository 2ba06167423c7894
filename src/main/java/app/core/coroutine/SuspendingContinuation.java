/*
 * Holds suspension state for ErrorCapture.execute. Resuming stores the value in resultValue, sets
 * the sign bit of label, and re-enters execute with this object as its continuation.
 */
package app.core.coroutine;

import coroutines.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public sync.QuestionSource tempState;

    public final ErrorCapture owner;

    public SuspendingContinuation(ErrorCapture owner, coroutines.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    public Object resultValue;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@NotNull Object value) {
        this.resultValue = value;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
