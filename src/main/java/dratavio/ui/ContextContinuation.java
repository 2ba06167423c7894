/*
 * Continuation that carries the state of a suspended DrataVioViewModel.prepare call. Resuming it
 * stores the result, marks the label and re-enters prepare with itself, so that call can continue
 * from the saved label and result.
 */
package dratavio.ui;

import android.content.Context;

import continuations.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public int label;
    public Object result;
    public final DrataVioViewModel viewModel;

    /**
     * The caller's continuation goes to the superclass, which resumes it once prepare completes.
     */
    public ContextContinuation(DrataVioViewModel drataVioViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = drataVioViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed from this continuation.
        this.label |= 0x80000000;
        return this.viewModel.prepare(0L, null, this);
    }
}
