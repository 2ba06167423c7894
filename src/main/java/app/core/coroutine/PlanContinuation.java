/*
 * Holds suspension state for SettingsResolver.awaitSampleRate. invokeSuspend stores the resumed
 * value, sets the sign bit of label, and calls awaitSampleRate again with this object as its
 * continuation.
 */
package app.core.coroutine;

import coroutines.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class PlanContinuation extends ContinuationImpl {
    public SettingsResolver owner;
    public int label;

    public final SettingsResolver receiver;
    public PlanContinuation(
            SettingsResolver argument,
            coroutines.ContinuationImpl continuation
    ) {
        super(continuation);
        this.receiver = argument;
    }

    public Object resultValue;

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        this.resultValue = value;
        this.label |= Integer.MIN_VALUE;
        return receiver.awaitSampleRate(this);
    }
}
