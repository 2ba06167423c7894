// Stand-in: what t2.l_2.v(node) (requireLayoutNode) gives the decompiled Java node
// app.ui3.ScrollLayoutNode: the layout node's density W.
package t2;

public final class LayoutNodeRef {
    public final r3.c_2 W;

    public LayoutNodeRef(r3.c_2 density) {
        this.W = density;
    }
}
