/*
 * Row with only a key, using the same fixed stable id a2.y_2.k as ItemListRow.
 */
package app.training.ui;

public final class TextItem extends ItemRow {
    public TextItem(String key) {
        super(key, a2.y_2.k);
    }
}
