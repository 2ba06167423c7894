package app.nutrition;

import android.widget.TextView;

/**
 * Row view of {@link StepsAdapter}, kept in the row's tag.
 */
public final class StepsRowHolder {
    /**
     * Bound once on inflate, and getView makes it visible on every bind.
     */
    public TextView stepsText;
}
