/*
 * Holds the observable index range around the current index, aligned to whole pages and widened by
 * preload on both sides. Both the constructor and updateIndex derive the same range and store it
 * in rangeState, and getValue returns it.
 */
package app.compose;

public final class SlidingWindowState implements f1.c3_2 {
    public final int pageSize;
    public final int preload;
    public final f1.n1_2 rangeState;
    public int currentIndex;

    public SlidingWindowState(int i, int pageSize, int preload) {
        this.pageSize = pageSize;
        this.preload = preload;

        // The index is rounded down to its page start. For example, i=25, pageSize=10 and
        // preload=5 give pageStart 20 and a range from 15 to 35. With i=3, the lower end is
        // clamped from -5 to 0. A pageSize of 0 throws ArithmeticException.
        int pageStart = (i / pageSize) * pageSize;
        eq.g_2 range = nr.d_2.O(
                Math.max(pageStart - preload, 0),
                pageStart + pageSize + preload
        );
        this.rangeState = new f1.n1_2(range, f1.g_2.D);
        this.currentIndex = i;
    }

    @Override
    public Object getValue() {
        return (eq.g_2) rangeState.getValue();
    }

    public void updateIndex(int newIndex) {
        // An unchanged index skips the work; a new index on the same page still stores an equal
        // range.
        if (newIndex == currentIndex) return;

        this.currentIndex = newIndex;
        int pageStart = (newIndex / pageSize) * pageSize;
        eq.g_2 range = nr.d_2.O(
                Math.max(pageStart - preload, 0),
                pageStart + pageSize + preload
        );
        rangeState.setValue(range);
    }
}
