// Stand-in for Compose ui's PointerInputModifierNode under a made-up name (its members take value
// classes, which Java cannot implement): G() cancel, Q(event, pass, bounds) one pointer event.
package t2;

public interface x1_2 {
    void G();

    void Q(androidx.compose.ui.input.pointer.PointerEvent event, androidx.compose.ui.input.pointer.PointerEventPass pass, long bounds);
}
