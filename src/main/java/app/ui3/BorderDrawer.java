/*
 * Draws one border line into a DrawScope in the given color, with the stroke width converted to
 * pixels. Mode 0 draws a horizontal line across the top edge, and any other mode draws a vertical
 * line down the left edge. The line sits half a stroke in from the edge, so the stroke, which is
 * centred on the line, lies fully inside the drawing bounds.
 */
package app.ui3;

import app.draw.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawer implements Function1 {

    public final float strokeWidth;
    /**
     * 0 selects the top horizontal line; every other value selects the left vertical line.
     */
    public final int mode;

    public final long color;
    public BorderDrawer(float strokeWidth, int mode, long color) {
        this.mode = mode;
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    // Offsets are packed with x in the high and y in the low 32 bits.
    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                DrawScope receiver = (DrawScope) p1;
                float width = this.strokeWidth;
                float f = receiver.toPx(width);
                float halfSource = receiver.toPx(width);
                float two = 2;
                // Example for mode 0: if strokeWidth converts to 4 px, start is (0, 2), and with a
                // 100 px wide size the end is (100, 2).
                long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(halfSource / two) & 0xffffffffL;
                float sizeWidth = Float.intBitsToFloat((int) (receiver.getSize() >> 32));
                float endY = receiver.toPx(width) / two;
                long widthBits = Float.floatToRawIntBits(sizeWidth);
                long end = Float.floatToRawIntBits(endY) & 0xffffffffL | widthBits << 32;
                // The stroke width passed here is the same pixel value used for the half-stroke
                // inset, so the two stay consistent.
                DrawScope.drawLineWithDefaults(receiver, this.color, start, end, f, 0, null, 496);
                return Unit.INSTANCE;
            default:
                DrawScope receiver2 = (DrawScope) p1;
                float width2 = this.strokeWidth;
                float f2 = receiver2.toPx(width2);
                float halfSource2 = receiver2.toPx(width2);
                float two2 = 2;
                // The coordinates swap for the vertical line: at 4 px in a 60 px tall size, it
                // runs from (2, 0) to (2, 60).
                long start2 = (long) Float.floatToRawIntBits(halfSource2 / two2) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                float endX = receiver2.toPx(width2) / two2;
                float sizeHeight = Float.intBitsToFloat((int) (receiver2.getSize() & 0xffffffffL));
                long end2 = (long) Float.floatToRawIntBits(endX) << 32
                        | Float.floatToRawIntBits(sizeHeight) & 0xffffffffL;
                DrawScope.drawLineWithDefaults(receiver2, this.color, start2, end2, f2, 0, null, 496);
                return Unit.INSTANCE;
        }
    }
}
