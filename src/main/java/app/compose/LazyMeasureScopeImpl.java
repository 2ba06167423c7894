/*
 * A measure scope that forwards every r2.s0_2 call to the wrapped layoutMeasure. It adds
 * measureItem, which composes and measures the content for one item index. Results are cached per
 * index for the life of the scope. The item list is read from the owner once at construction, and
 * keys and content types come from that same list.
 */
package app.compose;

import java.util.List;
import java.util.Map;

public final class LazyMeasureScopeImpl implements r2.s0_2 {
    public final StoreOwner owner;
    public final r2.o1_2 layoutMeasure;
    public final ItemList items;
    public final n.w_2 cache;

    public LazyMeasureScopeImpl(StoreOwner storeOwner, r2.o1_2 layoutMeasure) {
        this.owner = storeOwner;
        this.layoutMeasure = layoutMeasure;
        // The item list is fetched once here, so changes in the provider after construction are
        // not seen by this scope.
        this.items = (ItemList) storeOwner.itemProvider.invoke();
        n.m_2.a();
        this.cache = new n.w_2();
    }

    /**
     * Each override forwards its arguments to layoutMeasure unchanged, so results match the
     * enclosing measure scope exactly.
     */
    @Override
    public long I(int i) {
        return this.layoutMeasure.I(i);
    }

    @Override
    public long K(float f) {
        return this.layoutMeasure.K(f);
    }

    @Override
    public float P(int i) {
        return this.layoutMeasure.P(i);
    }

    @Override
    public float T(float f) {
        return this.layoutMeasure.T(f);
    }

    @Override
    public float W() {
        return this.layoutMeasure.W();
    }

    @Override
    public boolean Y() {
        return this.layoutMeasure.Y();
    }

    /**
     * A repeat call for an index already stored returns the cached list without asking the owner
     * for content again.
     */
    public final List measureItem(int i) {
        List listB = (List) this.cache.b(i);
        if (listB != null) {
            return listB;
        }
        // The key and content type for index i are both passed on, so the owner can pick the
        // content and the composition is keyed by the item.
        Object objB = this.items.getKey(i);
        Object objC = this.items.getContentType(i);
        kotlin.jvm.functions.Function2 item_composer = this.owner.getContent(i, objB, objC);
        // The key given to B identifies this item's composition; the resulting list is stored
        // under index i before it is returned.
        List listB2 = this.layoutMeasure.B(objB, item_composer);
        this.cache.i(i, listB2);
        return listB2;
    }

    @Override
    public float b() {
        return this.layoutMeasure.b();
    }

    @Override
    public r2.r0_2 b0(int i, int i2, Map map, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        return this.layoutMeasure.b0(i, i2, map, function1, function12);
    }

    @Override
    public float c0(float f) {
        return this.layoutMeasure.c0(f);
    }

    @Override
    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return this.layoutMeasure.getLayoutDirection();
    }

    @Override
    public r2.r0_2 h0(int i, int i2, Map map, kotlin.jvm.functions.Function1 function1) {
        return this.layoutMeasure.h0(i, i2, map, function1);
    }

    @Override
    public long o(float f) {
        return this.layoutMeasure.o(f);
    }

    @Override
    public long p(long j) {
        return this.layoutMeasure.p(j);
    }

    @Override
    public int p0(float f) {
        return this.layoutMeasure.p0(f);
    }

    @Override
    public float t(long j) {
        return this.layoutMeasure.t(j);
    }

    @Override
    public long u0(long j) {
        return this.layoutMeasure.u0(j);
    }

    @Override
    public float y0(long j) {
        return this.layoutMeasure.y0(j);
    }
}
