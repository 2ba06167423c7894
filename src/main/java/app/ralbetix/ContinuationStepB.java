/*
 * Re-enters DrataVioRepository2.saveSession on resume, with a DrataVioSession in L$0 and a long in
 * J$0 kept as public fields of this object beside result and label.
 */
package app.ralbetix;

import app.teldavo.DrataVioSession;
import qp.c_2;

// Suspended state of DrataVioRepository2.saveSession.
public final class ContinuationStepB extends c_2 {
    public int label;
    public DrataVioSession L$0;
    public long J$0;
    public Object result;
    public final DrataVioRepository2 this$0;

    public ContinuationStepB(DrataVioRepository2 drataVioRepository2, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The session argument is null here; only this continuation carries data into saveSession.
        return this.this$0.saveSession(null, this);
    }
}
