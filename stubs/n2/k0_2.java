// Stand-in holder under a made-up name: a(block) = Compose's SuspendingPointerInputModifierNode(block).
package n2;

public final class k0_2 {
    private k0_2() {
    }

    public static p0_2 a(Object block) {
        return new p0_2(block);
    }
}
