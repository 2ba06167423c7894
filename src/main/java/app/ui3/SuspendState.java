/*
 * Continuation frame for SheetOwner.runSuspend. It keeps the resumed result and a label, and
 * passes itself back into runSuspend when resumed.
 */
package app.ui3;

import continuation.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object result;
    public int label;

    public final SheetOwner owner;

    public SuspendState(SheetOwner sheetOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sheetOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, so runSuspend receives this frame with
        // that bit set.
        this.label |= Integer.MIN_VALUE;
        return owner.runSuspend(this);
    }
}
