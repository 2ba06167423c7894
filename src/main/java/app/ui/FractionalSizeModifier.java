/*
 * Measures its single child at a size that is a fraction of two observed integer states, one per
 * axis. It then reports the child's measured size as its own and places the child through a
 * PlacementLambda with id 0.
 */
package app.ui;

import collections.EmptyMap;

import compose.ReadableState;

import compose4.Modifier3;

import measure.Measurable;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.Placeable;

import nodes.LayoutNodeModifier;

import units.Bounds;
import units.BoundsKt;

public final class FractionalSizeModifier extends Modifier3 implements LayoutNodeModifier {
    /**
     * Public and mutable; measure reads fraction and both states afresh on every call, so a change
     * takes effect at the next measurement.
     */
    public float fraction;
    public ReadableState widthState;
    public ReadableState heightState;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        ReadableState widthState = this.widthState;
        // Example: a state value of 300 with fraction 0.5 gives round(150.0) = 150, which then
        // becomes both the minimum and the maximum width, fixing the child at exactly 150.
        int width = (widthState == null || ((Number) widthState.getValue()).intValue() == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.round(((Number) widthState.getValue()).floatValue() * this.fraction);
        ReadableState heightState = this.heightState;
        int height = (heightState == null || ((Number) heightState.getValue()).intValue() == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.round(((Number) heightState.getValue()).floatValue() * this.fraction);
        int minWidth = width != Integer.MAX_VALUE ? width : Bounds.minWidth(j);
        int minHeight = height != Integer.MAX_VALUE ? height : Bounds.minHeight(j);
        // A missing or unbounded size keeps the incoming constraints on that axis
        Placeable placeable = measurable.measure(BoundsKt.create(minWidth, width == Integer.MAX_VALUE ? Bounds.maxWidth(j) : width, minHeight,
                height == Integer.MAX_VALUE ? Bounds.maxHeight(j) : height));
        int placedWidth = placeable.width;
        int placedHeight = placeable.height;
        PlacementLambda placement = new PlacementLambda(placeable, 0);
        return scope.layout(placedWidth, placedHeight, EmptyMap.INSTANCE, placement);
    }
}
