/*
 * Turns a two-argument callback into a no-argument one: each invoke passes the stored index and
 * Boolean.TRUE, never FALSE.
 */
package app.exercise.ui;

import kotlin.Unit;

public final class ToggleCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 callback;
    public final int index;

    @Override
    public final Object invoke() {
        this.callback.invoke(this.index, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ToggleCallback(int i, kotlin.jvm.functions.Function2 function2) {
        this.callback = function2;
        this.index = i;
    }
}
