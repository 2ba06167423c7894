/*
 * Continuation for a suspended AppTaskHandler.fetch call. On resume it keeps the result, sets the
 * label's sign bit and calls fetch again with itself, so fetch can continue from the saved label
 * and result.
 */
package dratavio.ui;

import app.core.AppTaskHandler;

import continuations.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppTaskHandler handler;

    public StateFlowContinuation(AppTaskHandler appTaskHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = appTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed from this continuation.
        this.label |= 0x80000000;
        return this.handler.fetch(null, this);
    }
}
