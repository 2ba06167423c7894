package compose;

import androidx.compose.runtime.Composer;

/** Stand-in holder (names.md R2): the composer's empty slot value. */
public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
