/*
 * A layout modifier node that measures its single child once and reports the child's x and y as
 * its own size. It also answers whether more items lie beyond an interval in a given direction
 * code. hasMoreBeyond first rejects codes that do not fit the orientation. It then asks
 * isForwardIndex, which depends on the layout direction for codes 3 and 4, and compares the
 * interval with pagingSource's item count.
 */
package app.compose;

public final class LazyListMeasurePolicy extends t1.q_2 implements t2.y_2, t2.j_2 {
    /**
     * A shared check instance whose a() always returns false.
     */
    public static final ConstantFalseCheck NO_CHECK = new ConstantFalseCheck();
    public PagingSource pagingSource;
    public a2.e1_2 state;
    public androidx.compose.foundation.gestures.Orientation orientation;

    /**
     * Codes 5 and 6 give false on a Horizontal orientation, and 3 and 4 give false on a Vertical
     * one; codes 1 and 2 pass for both. Any code outside 1 to 6 throws.
     */
    public final boolean hasMoreBeyond(Interval interval, int i) {
        if (i != 5 && i != 6) {
            if (i == 3 || i == 4) {
                if (this.orientation == androidx.compose.foundation.gestures.Orientation.Vertical) {
                    return false;
                }
            } else if (i != 1 && i != 2) {
                throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
            }
        } else if (this.orientation == androidx.compose.foundation.gestures.Orientation.Horizontal) {
            return false;
        }
        // For example, with 10 items the interval 3..7 going forward gives 7 < 9, which is true;
        // going backward, an interval starting at 0 gives false.
        return isForwardIndex(i) ? interval.end < this.pagingSource.getItemCount() - 1 : interval.start > 0;
    }

    /**
     * Codes 2 and 6 are forward and codes 1 and 5 are backward. Code 3 is forward only in Rtl and
     * code 4 only in Ltr. Any other code throws.
     */
    public final boolean isForwardIndex(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return true;
        }
        if (i == 5) {
            return false;
        }
        if (i == 6) {
            return true;
        }
        if (i == 3) {
            // The layout direction is read from the node's attached layout state when this runs,
            // so the answer can change between calls.
            androidx.compose.ui.unit.LayoutDirection layoutDirection = t2.l_2.v(this).X;
            switch (layoutDirection) {
                case Ltr:
                    return false;
                case Rtl:
                    return true;
                default:
                    throw new aj.n_2(0);
            }
        }
        if (i != 4) {
            throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }
        androidx.compose.ui.unit.LayoutDirection layoutDirection2 = t2.l_2.v(this).X;
        switch (layoutDirection2) {
            case Ltr:
                return true;
            case Rtl:
                return false;
            default:
                throw new aj.n_2(0);
        }
    }

    @Override
    public final r2.r0_2 d(r2.s0_2 measureScope, r2.p0_2 measurable, long j) {
        // The child is measured with the incoming constraints unchanged; the placement block wraps
        // the placeable so it can be placed later.
        r2.f1_2 placeableL = measurable.L(j);
        int i = placeableL.x;
        int i2 = placeableL.y;
        return measureScope.h0(i, i2, kp.u_2.x, new a0.q0_2(placeableL, 1));
    }
}
