/*
 * Resumption state for Dispatcher.dispatch. invokeSuspend stores the result and sets the sign bit
 * of label while keeping its low bits, so 2 becomes -2147483646. It then calls dispatch again with
 * null and itself.
 */
package app.coroutine;

public final class DispatchContinuation extends qp.c_2 {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;
    public Dispatcher savedDispatcher;
    public String who;

    public DispatchContinuation(Dispatcher dispatcher, qp.c_2 completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
