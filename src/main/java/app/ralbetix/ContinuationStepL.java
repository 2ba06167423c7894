/*
 * Re-enters DrataVioRepository.refresh on resume; refresh is called in its static form, with
 * this$0 given as the repository argument, and L$0 holds a DrataVioRepository reference.
 */
package app.ralbetix;

import qp.c_2;

// Suspended state of DrataVioRepository.refresh.
public final class ContinuationStepL extends c_2 {
    public int label;
    public DrataVioRepository L$0;
    public Object result;
    public final DrataVioRepository this$0;

    public ContinuationStepL(DrataVioRepository drataVioRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Static call: the repository goes in first and this continuation last.
        return DrataVioRepository.refresh(this.this$0, this);
    }
}
