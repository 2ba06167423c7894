package app.training.ui;

public abstract class PlaceholderRow extends ItemRow {
    protected PlaceholderRow() {
        // Placeholders carry a null key and stableId 0, so code reading key must allow null.
        super(null, 0L);
    }
}
