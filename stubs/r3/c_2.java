// Stand-in for Compose's Density under a made-up name (its Dp members take value classes, which
// Java cannot call): c0(dp) toPx, p0(dp) roundToPx, P(px) toDp.
package r3;

public class c_2 {
    public final float density;
    public final float fontScale;

    public c_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float c0(float dp) {
        return dp * density;
    }

    public int p0(float dp) {
        return Math.round(dp * density);
    }

    public float P(int px) {
        return px / density;
    }
}
