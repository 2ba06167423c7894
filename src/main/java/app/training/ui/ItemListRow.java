/*
 * Row keeping a list of items under a key; it reports view type 6 rather than the base 4.
 */
package app.training.ui;

import java.util.List;

public final class ItemListRow extends ItemRow {
    public final List items;

    public ItemListRow(String key, List items) {
        super(key, a2.y_2.k);
        this.items = items;
    }

    @Override
    public final int getViewType() {
        return 6;
    }
}
