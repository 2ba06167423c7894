/*
 * A layout node that owns two pointer-input hosts, passing each lifecycle call and pointer event
 * to both, start host first. On each size change it updates sizeState and writes the width,
 * converted through density, into the callback's widthState. The velocity fields are written from
 * outside by ScrollVelocityLambda.
 */
package app.ui3;

public final class ScrollLayoutNode extends t2.k implements t2.x1_2, t2.i_2, t2.x_2 {
    /**
     * Set from the packed long's high 32 bits and low 32 bits respectively by
     * ScrollVelocityLambda.invokeSuspend.
     */
    public float velocityX;
    public float velocityY;
    public SessionCallback callback;
    public boolean enabled;
    public int count;
    public androidx.compose.animation.core.AnimationSpec spec;
    public final androidx.compose.runtime.MutableState sizeState;
    public final n2.p0_2 startHost;
    public final n2.p0_2 endHost;

    public ScrollLayoutNode(SessionCallback sessionCallback, boolean z, int i, androidx.compose.animation.core.AnimationSpec animationSpec) {
        this.callback = sessionCallback;
        this.enabled = z;
        this.count = i;
        this.spec = animationSpec;
        this.sizeState = f1.u_2.z(new r3.j_2(0L));
        // The kind passed to PointerInputHandler is 1 for the start host and 0 for the end host.
        // Each host is registered through R0 before being stored.
        n2.p0_2 composeHostA = n2.k0_2.a(new PointerInputHandler(this, 1));
        R0(composeHostA);
        this.startHost = composeHostA;
        n2.p0_2 composeHostA2 = n2.k0_2.a(new PointerInputHandler(this, 0));
        R0(composeHostA2);
        this.endHost = composeHostA2;
    }

    /**
     * Multiplies baseSize by the ratio of the callback's size to e1.s0_2.b, each converted through
     * the node's density. The division is done in float, so a zero denominator gives Infinity or
     * NaN rather than an exception.
     */
    public static final float computeScale(ScrollLayoutNode scrollLayoutNode) {
        r3.c_2 density = t2.l_2.v(scrollLayoutNode).W;
        return (density.c0(ColorDefaults.baseSize) * density.p0(scrollLayoutNode.callback.getSize())) / density.p0(e1.s0_2.b);
    }

    @Override
    public final void G() {
        this.startHost.G();
        this.endHost.G();
    }

    @Override
    public final void Q(androidx.compose.ui.input.pointer.PointerEvent event, androidx.compose.ui.input.pointer.PointerEventPass pass, long j) {
        this.startHost.Q(event, pass, j);
        this.endHost.Q(event, pass, j);
    }

    @Override
    public final void l(long j) {
        this.sizeState.setValue(new r3.j_2(com.google.android.gms.internal.measurement.h5_2.l(j)));
        SessionCallback sessionCallback = this.callback;
        // The high 32 bits of the packed size are its width; P converts that pixel count to a
        // density-based value for widthState.
        float width = t2.l_2.v(this).W.P((int) (j >> 32));
        sessionCallback.widthState.setValue(new r3.f_2(width));
    }
}
