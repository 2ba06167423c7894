/*
 * Builds measured list items by index for a lazy list. measureItem looks up each item's key and
 * content type from the item provider, measures its placeables through the measure scope, and
 * wraps them in a LazyListItem along with layout settings fixed at construction. Spacing, padding,
 * alignment, density and offset are copied into every item, while the placement object is read
 * from the list state each time an item is created.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import app.compose.ItemPlacement;
import app.compose.LazyItemsProvider;
import app.compose.LazyMeasureScopeImpl;

import compose4.Alignment;
import compose4.Density;

import java.util.List;

import measuring.MeasuredItemProvider;

import units.Bounds;
import units.BoundsKt;
import units.LayoutDirection;

public final class LazyItemProvider2 extends MeasuredItemProvider {
    public final boolean isVertical;
    public final LazyMeasureScopeImpl layoutScope;
    /**
     * Used only to recognise the last index, which gets no trailing spacing.
     */
    public final int itemCount;
    public final int spacing;
    public final Density density;
    public final Alignment alignment;
    public final int beforePadding;
    public final int afterPadding;
    public final long offset;
    public final LazyListState stateHolder;
    public final LazyItemProvider itemProvider;
    /**
     * Same object as layoutScope; this reference is used for measuring, and the other for the
     * layout direction.
     */
    public final LazyMeasureScopeImpl measureScope;
    public final long childConstraints;

    /**
     * The unnamed ints map, in order, to item count, spacing, padding before and padding after.
     */
    public LazyItemProvider2(long j, boolean isVertical, LazyItemProvider itemProvider, LazyMeasureScopeImpl lazyMeasureScopeImpl, int i, int i2, Density density, Alignment alignment, int i3, int i4, long j2, LazyListState stateHolder) {
        super(1);
        this.isVertical = isVertical;
        this.layoutScope = lazyMeasureScopeImpl;
        this.itemCount = i;
        this.spacing = i2;
        this.density = density;
        this.alignment = alignment;
        this.beforePadding = i3;
        this.afterPadding = i4;
        this.offset = j2;
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
        this.measureScope = lazyMeasureScopeImpl;
        // Only the cross axis keeps its bound; the main axis is unbounded
        this.childConstraints = BoundsKt.createDefault(isVertical ? Bounds.maxWidth(j) : Integer.MAX_VALUE, !isVertical ? Bounds.maxHeight(j) : Integer.MAX_VALUE, 5);
    }

    public final LazyListItem measureItem(int i, long j) {
        LazyItemProvider lazyItemProvider = this.itemProvider;
        Object key = lazyItemProvider.getKey(i);
        Object contentType = lazyItemProvider.content.getContentType(i);
        List placeables = measurePlaceables(this.measureScope, i, j);
        // Example: with 10 items and spacing 8, indices 0 to 8 carry 8 of trailing space and index
        // 9 carries 0, so no gap follows the final item.
        int i2 = i == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.layoutScope.scope.getLayoutDirection();
        ItemPlacement placement = this.stateHolder.placement;
        return new LazyListItem(i, placeables, this.isVertical, this.density, this.alignment, layoutDirection, this.beforePadding, this.afterPadding, i2, this.offset, key, contentType, placement, j);
    }

    /**
     * The two middle int arguments are ignored; only the index and the constraints reach
     * measureItem.
     */
    @Override
    public final LazyItemsProvider createMeasuredItem(int i, int i2, int i3, long j) {
        return measureItem(i, j);
    }
}
