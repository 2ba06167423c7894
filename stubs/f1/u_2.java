package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in holder for the merged Compose runtime facade that the decompiled code calls f1.u_2:
 * each member hands on to the real Compose 1.7.6 function (see /work/notes/names.md).
 */
public final class u_2 {
    private u_2() {
    }

    /** updateChangedFlags. */
    public static int I(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set (inline in Compose, so written out): applies the setter when inserting or when the value changed. */
    public static void F(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The inlined compositeKeyHash setter: applied when inserting or when the remembered hash differs. */
    public static void x(Composer composer, int hash, Function2 setter) {
        if (composer.getInserting() || !Integer.valueOf(hash).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(hash);
            composer.apply(hash, setter);
        }
    }

    /** Updater.init (inline in Compose, so written out): runs the block on a node that is being inserted. */
    public static void B(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(kotlin.Unit.INSTANCE, (Object node, Object unit) -> {
                block.invoke(node);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** mutableStateOf with the structural equality policy. */
    public static MutableState z(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** derivedStateOf. */
    public static State t(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** CompositionLocalProvider with one provided value. */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
