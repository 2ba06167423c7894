/*
 * Re-enters DrataVioRepository.syncWorkouts on resume through its static form, holding the
 * repository in L$0, an Iterator in L$1 and two ints beside result and label.
 */
package app.ralbetix;

import qp.c_2;

import java.util.Iterator;

// Suspended state of DrataVioRepository.syncWorkouts.
public final class ContinuationStepP extends c_2 {
    public int I$1;
    public Object result;
    public int label;
    public DrataVioRepository L$0;
    public Iterator L$1;
    public int I$0;
    public final DrataVioRepository this$0;

    public ContinuationStepP(DrataVioRepository drataVioRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The int argument is 0; this$0 goes in as the repository argument.
        return DrataVioRepository.syncWorkouts(this.this$0, 0, this);
    }
}
