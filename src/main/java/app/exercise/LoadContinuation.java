/*
 * Continuation for TrainingUtils.delayWebViewInit: each resume stores the delivered value, sets
 * the sign bit of stateBits and calls delayWebViewInit again with this object.
 */
package app.exercise;

import app.callbacks.TrainingUtils;

import qp.c_2;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends c_2
{
    public LoadContinuation(Continuation completion)
    {
        super(completion);
    }

    public Object result;
    public int stateBits;

    @Override
    public Object invokeSuspend(Object o)
    {
        this.result = o;
        this.stateBits |= Integer.MIN_VALUE;
        return TrainingUtils.delayWebViewInit(this);
    }
}
