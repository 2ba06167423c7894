/*
 * Resumes RequestHelper.requestWithAltConfig. It stores the result, sets label's sign bit, and
 * calls that function again with itself as the continuation. A suspension marker is passed
 * straight back, and any other value is wrapped in a Result.
 */
package net.ellazo;

import jp.Result;

import app.network3.RequestHelper;

import pp.CoroutineSingletons;

import qp.ContinuationImpl;

public final class SuspendingAltConfigContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final RequestHelper this$0;

    public SuspendingAltConfigContinuation(RequestHelper requestHelper, ContinuationImpl continuation) {
        super(continuation);
        this$0 = requestHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        // Only the sign bit is set, so the lower bits survive: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object requestWithAltConfig = RequestHelper.requestWithAltConfig(this.this$0, null, this);
        if (requestWithAltConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestWithAltConfig;
        }
        return new Result(requestWithAltConfig);
    }
}
