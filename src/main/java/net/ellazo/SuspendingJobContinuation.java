/*
 * Resumes RequestHelper.requestWithConfig. It stores the result, sets label's sign bit, and calls
 * that function again with itself as the continuation. A suspension marker is passed straight
 * back, and any other value is wrapped in a Result.
 */
package net.ellazo;

import jp.Result;

import app.network3.RequestHelper;

import pp.CoroutineSingletons;

import qp.ContinuationImpl;

public final class SuspendingJobContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final RequestHelper this$0;

    public SuspendingJobContinuation(RequestHelper requestHelper, ContinuationImpl continuation) {
        super(continuation);
        this$0 = requestHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is not kept in this object, so null takes its place on the call.
        Object requestWithConfig = RequestHelper.requestWithConfig(this.this$0, null, this);
        if (requestWithConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestWithConfig;
        }
        return new Result(requestWithConfig);
    }
}
