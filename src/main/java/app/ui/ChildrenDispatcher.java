/*
 * Places two groups of already measured children into a placement scope: first every entry of the
 * items list, then every entry of the extra list, passing the shared reverse flag to each. The id
 * picks the child type: 0 treats entries as LazyListItem and any other id as EffectItem. The
 * scope's placing flag is set before the first child and cleared after the last, so every
 * placement runs while it is true.
 */
package app.ui;

import app.cells.EffectItem;

import compose.MutableStateHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import measure.PlacementScope;

public final class ChildrenDispatcher implements Function1 {
    public final int id;
    public final MutableStateHolder animatable;
    public final ArrayList items;
    /**
     * Declared as Object although the constructor takes a List; invoke casts it back to Collection
     * for the size and to List for each element.
     */
    public final Object extraItems;
    public final boolean isReversed;

    public ChildrenDispatcher(MutableStateHolder animatable, ArrayList items, List extraItems, boolean isReversed, int id) {
        this.id = id;
        this.animatable = animatable;
        this.items = items;
        this.extraItems = extraItems;
        this.isReversed = isReversed;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        switch (this.id) {
            case 0:
                placementScope.placing = true;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                // Each loop reads its size once before it starts, so neither list may change
                // length while children are being placed.
                for (int i = 0; i < size; i++) {
                    ((LazyListItem) arrayList.get(i)).place(placementScope, this.isReversed);
                }
                Object obj2 = this.extraItems;
                int size2 = ((Collection) obj2).size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((LazyListItem) ((List) obj2).get(i2)).place(placementScope, this.isReversed);
                }
                placementScope.placing = false;
                this.animatable.getValue();
                break;
            default:
                placementScope.placing = true;
                ArrayList arrayList2 = this.items;
                int size3 = arrayList2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    ((EffectItem) arrayList2.get(i3)).place(placementScope, this.isReversed);
                }
                Object obj3 = this.extraItems;
                int size4 = ((Collection) obj3).size();
                for (int i4 = 0; i4 < size4; i4++) {
                    ((EffectItem) ((List) obj3).get(i4)).place(placementScope, this.isReversed);
                }
                placementScope.placing = false;
                this.animatable.getValue();
                break;
        }
        return Unit.INSTANCE;
    }
}
