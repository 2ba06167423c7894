/*
 * Re-enters DrataVioRepository2.uploadPendingSessions on resume. Besides result and label it holds
 * an Iterator in L$0, a DrataVioSession in L$1 and two ints, all public so the repository method
 * can reach them through this object.
 */
package app.ralbetix;

import app.teldavo.DrataVioSession;
import qp.c_2;

import java.util.Iterator;

// Suspended state of DrataVioRepository2.uploadPendingSessions.
public final class ContinuationStepI extends c_2 {
    public int I$1;
    public Object result;
    public int label;
    public Iterator L$0;
    public DrataVioSession L$1;
    public int I$0;
    public final DrataVioRepository2 this$0;

    public ContinuationStepI(DrataVioRepository2 drataVioRepository2, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadPendingSessions(this);
    }
}
