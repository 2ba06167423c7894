/*
 * Base row with a key and a stable id; the view type is 4 unless a subclass overrides it.
 */
package app.training.ui;

public abstract class ItemRow {
    public final String key;
    public final long stableId;

    public ItemRow(String key, long stableId) {
        this.key = key;
        this.stableId = stableId;
    }

    public int getViewType() {
        return 4;
    }
}
