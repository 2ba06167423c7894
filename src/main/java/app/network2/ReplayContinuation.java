/*
 * Resume state for a suspending DrataVioApi config call. invokeSuspend stores the result, sets
 * label's top bit to mark a resume, and re-enters the API method with itself.
 */
package app.network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DrataVioApi api;

    public ReplayContinuation(DrataVioApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.api.accessMixpanelConfig(this);
    }
}
