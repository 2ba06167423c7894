// ui.LazyExtKt: a list-scroll helper under a made-up facade (static holder): scrollTo(list,
// position, smooth) scrolls a RecyclerView to position, smoothly when asked.
package ui;

import androidx.recyclerview.widget.RecyclerView;

public final class LazyExtKt {
    private LazyExtKt() {
    }

    public static void scrollTo(RecyclerView list, int position, boolean smooth) {
        if (smooth) {
            list.smoothScrollToPosition(position);
        } else {
            list.scrollToPosition(position);
        }
    }
}
