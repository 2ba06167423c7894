/*
 * Shared stateless outline factory that turns a packed size into a rounded rectangle spanning the
 * full size, with every corner radius set to half the width in both directions.
 */
package app.ui.theme;

import app.dispatch.Outline;
import app.dispatch.RoundRectOutline;
import app.dispatch.TextStyleHolder;
import app.geometry.Offset2;
import app.geometry.Rect;
import app.geometry.RoundRect;
import app.layout.Density;
import app.layout.LayoutDirection;

public final class SessionCallback implements TextStyleHolder {
    public static final SessionCallback INSTANCE = new SessionCallback();

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        float width = Offset2.getWidth(size) / 2.0f;
        // Both corner radius components packed into one long
        long cornerRadius = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(width) & 4294967295L);
        Rect rect = com.bumptech.glide.d_2.e(0L, size);
        return new RoundRectOutline(new RoundRect(rect.left, rect.top, rect.right, rect.bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
    }
}
