/*
 * Serves as the continuation that owner.emit resumes. It records the resumed result, marks
 * resumeState, and calls emit again, passing itself.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryingContinuation extends ContinuationImpl {
    public final RetryingCollector owner;
    public Object result;
    public androidx.compose.foundation.interaction.Interaction flow;
    public int resumeState;

    public RetryingContinuation(RetryingCollector owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit turns 0 into Integer.MIN_VALUE. Bits already set stay unchanged.
        resumeState |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
