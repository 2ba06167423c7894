// Stand-in holder under a made-up name: b, the reference size (dp) that app.ui3.ScrollLayoutNode
// divides its scale by (a library constant the tree does not hold: 1 dp).
package e1;

public final class s0_2 {
    private s0_2() {
    }

    public static final float b = 1f;
}
