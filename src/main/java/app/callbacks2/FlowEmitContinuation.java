/*
 * Stores the resumed result and a label for a suspended TransformCollector emit, then re-enters
 * emit with a null value, passing this object as the continuation.
 */
package app.callbacks2;

import app.paging.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final TransformCollector collector;


    public FlowEmitContinuation(TransformCollector context, Continuation continuation) {
        super(continuation);
        this.collector = context;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low label bits and turns on bit 31, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
