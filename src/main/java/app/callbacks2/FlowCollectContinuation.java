/*
 * Holds the suspended state of a TransformCollector emit call, namely the value it resumes with
 * and a label, and on resumption calls emit again with a null value and itself as the
 * continuation.
 */
package app.callbacks2;

import app.paging.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final TransformCollector collector;


    public FlowCollectContinuation(TransformCollector context, Continuation continuation) {
        super(continuation);
        this.collector = context;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
