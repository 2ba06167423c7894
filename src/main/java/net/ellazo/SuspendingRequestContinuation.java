/*
 * Resumes RequestHelper.request on its stored instance. It stores the result, sets label's sign
 * bit, and calls request again with itself as the continuation. A suspension marker is passed back
 * unchanged, and any finished value is wrapped in a Result.
 */
package net.ellazo;

import jp.Result;

import app.network3.RequestHelper;

import pp.CoroutineSingletons;

import qp.ContinuationImpl;

public final class SuspendingRequestContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final RequestHelper this$0;

    public SuspendingRequestContinuation(RequestHelper requestHelper, ContinuationImpl continuation) {
        super(continuation);
        this$0 = requestHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.L$0 = $result;
        this.label |= Integer.MIN_VALUE;
        // Neither leading argument is kept in this object, so each is passed as null.
        Object request = this.this$0.request(null, null, this);
        if (request == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return request;
        }
        return new Result(request);
    }
}
