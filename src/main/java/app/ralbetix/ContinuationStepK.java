/*
 * Re-enters DrataVioRepository2.ensureBundle on resume, storing the incoming value in result and
 * flagging label before the call.
 */
package app.ralbetix;

import qp.c_2;

// Suspended state of DrataVioRepository2.ensureBundle.
public final class ContinuationStepK extends c_2 {
    public Object result;
    public int label;
    public final DrataVioRepository2 this$0;

    public ContinuationStepK(DrataVioRepository2 drataVioRepository2, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws WorkoutException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensureBundle(this);
    }
}
