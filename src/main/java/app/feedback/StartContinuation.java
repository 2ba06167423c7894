/*
 * Continuation for shareImage. On resume, it stores the result, sets the sign bit of label, and
 * re-enters shareImage with null arguments and itself as the continuation.
 */
package app.feedback;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class StartContinuation extends qp.c_2 {
    public Context context;
    public Object result;
    public int label;

    public StartContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SummaryComposablesKt.shareImage(null, null, null, false, this);
    }
}
