// Stand-in for Compose ui's LayoutAwareModifierNode under a made-up name: l(size) is onRemeasured
// with the packed IntSize.
package t2;

public interface x_2 {
    void l(long size);
}
