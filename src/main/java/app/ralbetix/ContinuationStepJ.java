/*
 * Re-enters DrataVioRepository2.refreshBundle on resume, holding a long, two ints and an a_2 value
 * in public fields beside result and label.
 */
package app.ralbetix;

import qp.c_2;
import uq.a_2;

// Suspended state of DrataVioRepository2.refreshBundle.
public final class ContinuationStepJ extends c_2 {
    public long J$0;
    public Object result;
    public int label;
    public a_2 L$0;
    public int I$0;
    public int I$1;
    public final DrataVioRepository2 this$0;

    public ContinuationStepJ(DrataVioRepository2 drataVioRepository2, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws WorkoutException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshBundle(this);
    }
}
