/*
 * Resumption state for Dispatcher.reload. invokeSuspend stores the result and sets the sign bit of
 * label while keeping its low bits, so 1 becomes -2147483647. It then calls reload again with null
 * and itself.
 */
package app.coroutine;

public final class ReloadContinuation extends qp.c_2 {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;
    public Dispatcher savedDispatcher;
    public String who;

    public ReloadContinuation(Dispatcher dispatcher, qp.c_2 completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.reload(null, this);
    }
}
