/*
 * Continuation object for LazyListState.scroll: it keeps the resumption value, a label and working
 * fields, and on resumption calls scroll again with itself.
 */
package app.ui;

import app.coroutines2.InputMode;
import coroutineimpl.ContinuationImpl;
import coroutineimpl.ContinuationImpl2;
import continuation.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LazyListState state;
    public ContinuationImpl2 continuation;
    public InputMode inputMode;

    public SuspendContinuation(LazyListState lazyListState, Continuation completion) {
        super(completion);
        this.state = lazyListState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters scroll with null
        // arguments and this continuation. State for the resumed call therefore has to come from
        // these fields.
        this.label |= Integer.MIN_VALUE;
        return this.state.scroll(null, null, this);
    }
}
