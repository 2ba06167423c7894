/*
 * Pointer-input handler that installs a gesture loop only when enabled is false; when enabled is
 * true it returns kotlin.Unit.INSTANCE at once. The loop combines a TaskRunner holding onDrag and
 * the pointer and offset states, a OneTimeOnUpListener holding the pointer scope, slop and the
 * same two states, and two helper functions into a u.e0_2, and runs it through b3_2.e with the
 * continuation.
 */
package app.training.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.TaskRunner;

import f1.b1_2;
import f1.e1_2;

import app.coroutines2.w1_2;

import u.b3_2;
import kotlin.coroutines.Continuation;

public final class SetPointerInputHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onDrag;
    public final b1_2 pointerState;
    public final e1_2 offsetState;
    public final float slop;

    public SetPointerInputHandler(boolean enabled, kotlin.jvm.functions.Function1 onDrag, b1_2 pointerState, e1_2 offsetState, float slop) {

        this.enabled = enabled;
        this.onDrag = onDrag;
        this.pointerState = pointerState;
        this.offsetState = offsetState;
        this.slop = slop;
    }

    @Override
    public final Object invoke(n2.z_2 $this$pointerInput, Continuation $completion) {
        if (!enabled) {
            TaskRunner task = new TaskRunner(8, onDrag, pointerState, offsetState);
            OneTimeOnUpListener listener = new OneTimeOnUpListener($this$pointerInput, slop, pointerState, offsetState, 1);
            float touchSlop = u.h0_2.a;
            w1_2 function = new w1_2(9);
            la.h_2 function2 = new la.h_2(17);
            // The result of b3_2.e decides what invoke returns.
            Object result = b3_2.e($this$pointerInput, new u.e0_2(function, listener, task, function2, null), $completion);
            // A suspended gesture loop must hand COROUTINE_SUSPENDED back unchanged so the caller
            // resumes it. Only a run that has finished returns kotlin.Unit.INSTANCE.
            if (result == pp.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
