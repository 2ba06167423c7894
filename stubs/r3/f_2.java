// Stand-in: Compose's Dp boxed (a = the value) under a made-up name.
package r3;

public final class f_2 {
    public final float a;

    public f_2(float a) {
        this.a = a;
    }

    /** The same value (read as x by app.ui.SwitchLambda2 kind 15). */
    public float getX() {
        return a;
    }
}
