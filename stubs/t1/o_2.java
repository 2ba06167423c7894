package t1;

import androidx.compose.ui.Modifier;

/** Stand-in holder: t1.o_2.x is the empty Modifier (Modifier.Companion). */
public final class o_2 {
    public static final Modifier x = Modifier.Companion;

    private o_2() {
    }
}
