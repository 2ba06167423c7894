package t1;

import androidx.compose.ui.Alignment;

/** Stand-in holder (names.md R2): Compose alignments, B Center (a box), K CenterHorizontally (a column). */
public final class c_2 {
    public static final Alignment B = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal K = Alignment.Companion.getCenterHorizontally();

    private c_2() {
    }
}
