/*
 * Zero-argument factory that turns a stored int into a new value chosen by caseId. Case 0 gives
 * LazyListState(value, 0), 1 a SlideState, 2 a ScrollOffset, and any other caseId the boxed int
 * itself.
 */
package app.ui;

import app.coroutines2.ScrollOffset;
import app.effects.SlideState;
import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final int value;
    public final int caseId;

    public LazyFactory(int value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return new LazyListState(value, 0);
            case 1:
                return new SlideState(value, 0);
            case 2:
                return new ScrollOffset(value);
            default:
                return Integer.valueOf(value);
        }
    }
}
