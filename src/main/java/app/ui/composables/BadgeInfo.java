/*
 * Immutable value that pairs a text resource id with a background colour resource; equality and
 * hashing use both fields.
 */
package app.ui.composables;

import de.pelnomex.tim.mfc.R;

public final class BadgeInfo {
    public final int text;
    public final int background;

    /**
     * When no background is given, R.color.yellow is used.
     */
    public BadgeInfo(int text) {
        this(text, R.color.yellow);
    }

    public BadgeInfo(int text, int background) {
        this.text = text;
        this.background = background;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof BadgeInfo && this.text == ((BadgeInfo)o).text && this.background == ((BadgeInfo)o).background;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.text);
        // Both fields go into the usual 31-multiplier hash, so two BadgeInfo objects that are
        // equal always get the same hash code.
        result = 31 * result + Integer.hashCode(this.background);
        return result;
    }

    @Override
    public final String toString() {
        return "BadgeInfo(text=" + this.text + ", background=" + this.background + ")";
    }
}
