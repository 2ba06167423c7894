package compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in holder (names.md R2): Compose's inline Updater calls, written out (as f1.u_2 F, x, B). */
public final class Updater {
    private Updater() {
    }

    /** Updater.set: applies the setter when inserting or when the value changed. */
    public static void set(Composer composer, Object value, Function2 setter) {
        f1.u_2.F(composer, value, setter);
    }

    /** The compositeKeyHash setter: applied when inserting or when the remembered hash differs. */
    public static void setCompositeKeyHash(Composer composer, int hash, Function2 setter) {
        f1.u_2.x(composer, hash, setter);
    }

    /** Updater.init: runs the block on a node that is being inserted. */
    public static void apply(Composer composer, Function1 block) {
        f1.u_2.B(composer, block);
    }
}
