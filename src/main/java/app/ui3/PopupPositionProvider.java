/*
 * Computes the on-screen position for a popup around an anchor. Positions and sizes are packed
 * longs, with x in the high 32 bits and y in the low 32 bits. The constructor builds fixed
 * candidate placements for each axis, and computePosition tries three per axis in order. It keeps
 * the first candidate that fits and otherwise falls back to the last one. The chosen position is
 * reported to onPositionChanged and also returned.
 */
package app.ui3;

import app.callbacks.AppUtils;
import com.google.android.gms.internal.measurement.j4_2;
import compose.MutableStateHolder;
import compose4.AlignmentKeys;
import compose4.HorizontalAlignment;
import compose4.LayoutModifier;
import compose4.VerticalAlignment;
import geometry.Density;
import geometry.IntBounds;
import geometry.LayoutDirection;
import java.util.List;
import popup.AnchorHorizontalPosition;
import popup.AnchorVerticalPosition;
import popup.HorizontalPosition;
import popup.VerticalPosition;
import popup.WindowHorizontalPosition;
import popup.WindowVerticalPosition;
import window.PositionProvider;

public final class PopupPositionProvider implements PositionProvider {
    public final MutableStateHolder animatedOffset;
    public final int verticalOffset;

    public final AnchorVerticalPosition leftPlacement;
    public final AnchorVerticalPosition rightPlacement;
    public final WindowHorizontalPosition horizontalAnchorStart;
    public final WindowHorizontalPosition horizontalAnchorEnd;
    public final AnchorHorizontalPosition verticalAnchorTop;
    public final AnchorHorizontalPosition verticalAnchorBottom;
    public final WindowVerticalPosition topPlacement;
    public final WindowVerticalPosition bottomPlacement;

    public final PositionChangeListener onPositionChanged;

    public PopupPositionProvider(Density density, int verticalOffset, MutableStateHolder animatedOffset, PositionChangeListener onPositionChanged) {
        // The margin in pixels is used only by the two window-relative vertical placements.
        int p0 = density.roundToPx(PopupSpacing.margin);

        HorizontalAlignment topAlignment = AlignmentKeys.start;
        verticalAnchorTop = new AnchorHorizontalPosition(topAlignment, topAlignment, 0);
        HorizontalAlignment bottomAlignment = AlignmentKeys.end;
        verticalAnchorBottom = new AnchorHorizontalPosition(bottomAlignment, bottomAlignment, 0);

        horizontalAnchorStart = new WindowHorizontalPosition(LayoutModifier.anchorStart);
        horizontalAnchorEnd = new WindowHorizontalPosition(LayoutModifier.anchorEnd);

        VerticalAlignment left = AlignmentKeys.top;
        VerticalAlignment right = AlignmentKeys.bottom;
        // The pair of placements uses the same two alignments in opposite roles.
        leftPlacement = new AnchorVerticalPosition(left, right, 0);
        rightPlacement = new AnchorVerticalPosition(right, left, 0);

        topPlacement = new WindowVerticalPosition(left, p0);
        bottomPlacement = new WindowVerticalPosition(right, p0);

        this.verticalOffset = verticalOffset;
        this.animatedOffset = animatedOffset;
        this.onPositionChanged = onPositionChanged;
    }

    @Override
    public final long computePosition(IntBounds anchorBounds, long anchorPosition, LayoutDirection layoutDirection, long popupSize) {
        // The state value is read and discarded. It plays no part in the arithmetic below.
        if (animatedOffset != null) animatedOffset.getValue();

        // The long is unpacked to x from the high half and y from the low half, then repacked with
        // y shifted by verticalOffset. Because + binds tighter than &, the sum is what gets
        // masked. For example, x 10, y 20 and offset 5 repack as (10 << 32) | 25.
        int anchorX = (int) (anchorPosition >> 32);
        int anchorY = (int) (anchorPosition & 0xFFFFFFFFL);
        anchorPosition = (((long) anchorX) << 32) | (((long) anchorY) + verticalOffset & 0xFFFFFFFFL);

        int windowCenter = (int) (anchorBounds.getCenter() >> 32);
        int anchorCenterX = (int) (anchorPosition >> 32);

        // The third horizontal candidate depends on this comparison. For example, a center x of
        // 100 against an anchor x of 300 gives 100 < 150, so the start placement is chosen.
        WindowHorizontalPosition horizontalAnchor = windowCenter < anchorCenterX / 2 ? horizontalAnchorStart : horizontalAnchorEnd;

        HorizontalPosition[] verticalAnchors = {verticalAnchorTop, verticalAnchorBottom, horizontalAnchor};

        int resultX = 0;
        List<HorizontalPosition> verticalList = AppUtils.listOf(verticalAnchors);
        // The loop stops at the first result that is non-negative and whose right edge stays
        // within anchorCenterX, or at the last candidate. For example, with width 50 and a bound
        // of 300, a first result of 260 ends at 310 and is rejected, while 200 ends at 250 and is
        // kept.
        for (int i = 0, size = verticalList.size(); i < size; i++) {
            HorizontalPosition position = verticalList.get(i);
            int pw = (int) (popupSize >> 32);
            resultX = position.position(anchorBounds, anchorPosition, pw, layoutDirection);
            if (i == AppUtils.getLastIndex(verticalList) || (resultX >= 0 && pw + resultX <= anchorCenterX)) {
                break;
            }
        }

        int windowCenterY = (int) (anchorBounds.getCenter() & 0xFFFFFFFFL);
        int anchorCenterY = (int) (anchorPosition & 0xFFFFFFFFL);
        // This is the same selection rule as the x axis, applied to the low halves of the two
        // values.
        WindowVerticalPosition vPlacement = windowCenterY < anchorCenterY / 2 ? topPlacement : bottomPlacement;
        VerticalPosition[] horizontalPlacements = {leftPlacement, rightPlacement, vPlacement};

        int resultY = 0;
        List<VerticalPosition> horizontalList = AppUtils.listOf(horizontalPlacements);
        for (int i = 0, size = horizontalList.size(); i < size; i++) {
            VerticalPosition position = horizontalList.get(i);
            int ph = (int) (popupSize & 0xFFFFFFFFL);
            resultY = position.position(anchorBounds, anchorPosition, ph);
            // Heights come from the low 32 bits of popupSize, and the fit test uses anchorCenterY
            // as its bound.
            if (i == AppUtils.getLastIndex(horizontalList) || (resultY >= 0 && ph + resultY <= anchorCenterY)) {
                break;
            }
        }

        // Masking y keeps a negative value from spilling into the high half that holds x.
        long result = (((long) resultX) << 32) | (resultY & 0xFFFFFFFFL);
        onPositionChanged.invoke(anchorBounds, j4_2.b(result, popupSize));
        return result;
    }
}
