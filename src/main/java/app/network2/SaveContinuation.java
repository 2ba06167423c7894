/*
 * Resume state for DrataVioApi.getDrataVioBundle. invokeSuspend records the result, sets label's
 * top bit to mark a resume, and calls back in with 0L and itself.
 */
package app.network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DrataVioApi api;

    public SaveContinuation(DrataVioApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.getDrataVioBundle(0L, this);
    }
}
