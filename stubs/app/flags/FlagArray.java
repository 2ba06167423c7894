package app.flags;

import android.util.SparseBooleanArray;

/** Stand-in for media3's FlagSet (made-up name): an immutable set of int flags. */
public final class FlagArray {
    private final SparseBooleanArray flags;

    public FlagArray(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
