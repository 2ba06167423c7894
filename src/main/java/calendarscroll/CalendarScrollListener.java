/*
 * Reacts to RecyclerView scroll events in one of three ways chosen by kind. It can notify a
 * CalendarView once the scroll state reaches 0. It can keep a fast scroller's fields in step with
 * the view's scroll offsets and ranges. Otherwise it records the scroll direction in a
 * CalendarState.
 */
package calendarscroll;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.view.CalendarView;

import calendar.CalendarDirection;
import calendar.CalendarState;
import ka.k;
import ka.v0;

public final class CalendarScrollListener extends v0 {
    // 0: target is a CalendarView, 1: target is a fast scroller, otherwise a CalendarState.
    public final int kind;
    public final Object target;

    public CalendarScrollListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return;
            case 1:
                k fastScroller = (k) obj;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minRange = fastScroller.a;
                RecyclerView attachedView = fastScroller.s;
                int computeVerticalScrollRange = attachedView.computeVerticalScrollRange();
                int height = fastScroller.r;
                // Vertical scrolling counts only when the content range exceeds the height and the
                // height is at least a; the horizontal check below follows the same rule with the
                // width.
                fastScroller.t = computeVerticalScrollRange - height > 0 && height >= minRange;
                int computeHorizontalScrollRange = attachedView.computeHorizontalScrollRange();
                int width = fastScroller.q;
                fastScroller.u = computeHorizontalScrollRange - width > 0 && width >= minRange;
                if (fastScroller.t || fastScroller.u) {
                    if (fastScroller.t) {
                        float heightF = height;
                        float halfHeight = heightF / 2.0f;
                        // Scales the offset plus half the height into height units. For example,
                        // height 1000, range 4000 and offset 1000 give (1000 + 500) * 1000 / 4000
                        // = 375, and k below gets min(1000, 1000000 / 4000) = 250.
                        fastScroller.l = (int) ((computeVerticalScrollOffset + halfHeight) * heightF / computeVerticalScrollRange);
                        fastScroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (fastScroller.u) {
                        float widthF = width;
                        float halfWidth = widthF / 2.0f;
                        fastScroller.o = (int) ((computeHorizontalScrollOffset + halfWidth) * widthF / computeHorizontalScrollRange);
                        fastScroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int state = fastScroller.v;
                    // When either axis is scrollable, states 0 and 1 move to 1 and any other state
                    // is left alone; when neither is, a nonzero state is reset to 0.
                    if (state == 0 || state == 1) {
                        fastScroller.i(1);
                        return;
                    }
                    return;
                }
                if (fastScroller.v != 0) {
                    fastScroller.i(0);
                    return;
                }
                return;
            default:
                CalendarState calendarState = (CalendarState) obj;
                // Any positive delta means Forward, even if the other delta is negative; both zero
                // means Layout; anything else is Backward, for example dx 0 and dy -5.
                CalendarDirection calendarDirection = (dx <= 0 && dy <= 0) ? (dx >= 0 && dy >= 0) ? CalendarDirection.Layout : CalendarDirection.Backward : CalendarDirection.Forward;
                calendarState.direction = calendarDirection;
                return;
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (this.kind != 0) {
            return;
        }
        // Only newState 0 triggers the CalendarView call; for every other kind this method returns
        // at once.
        if (newState == 0) {
            CalendarView.t0((CalendarView) this.target).o();
        }
    }

    private final void skipScroll(RecyclerView recyclerView, int dx, int dy) {
    }




}
