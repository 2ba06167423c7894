// Stand-in for Compose ui's SuspendingPointerInputModifierNode under a made-up name (its members take
// value classes): the block that handles the pointer input, told each event (Q) and the cancel (G).
package n2;

public class p0_2 implements t2.x1_2 {
    public final Object block;
    public boolean cancelled;
    public androidx.compose.ui.input.pointer.PointerEvent lastEvent;

    public p0_2(Object block) {
        this.block = block;
    }

    @Override
    public void G() {
        cancelled = true;
    }

    @Override
    public void Q(androidx.compose.ui.input.pointer.PointerEvent event, androidx.compose.ui.input.pointer.PointerEventPass pass, long bounds) {
        lastEvent = event;
    }
}
