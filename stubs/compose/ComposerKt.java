/*
 * Each group of alike helpers makes one shared call: the three flag methods all return
 * RecomposeScopeImplKt.updateChangedFlags, the three value setters, three key-hash setters and
 * three init helpers each share one f1.u_2 method, and both provide calls go to
 * CompositionLocalProvider.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in holder for the Compose runtime helpers that the readable decompiled code calls
 * compose.ComposerKt: each member hands on to the real Compose 1.7.6 function or writes out its
 * inline body (see /work/notes/names.md).
 */
public final class ComposerKt {
    private ComposerKt() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: the setter runs when inserting or when the value changed. */
    public static void set(Composer composer, Object value, Function2 setter) {
        f1.u_2.F(composer, value, setter);
    }

    public static void setNodeValue(Composer composer, Object value, Function2 setter) {
        f1.u_2.F(composer, value, setter);
    }

    public static void updateNode(Composer composer, Object value, Function2 setter) {
        f1.u_2.F(composer, value, setter);
    }

    /** The compositeKeyHash setter. */
    public static void setInt(Composer composer, int hash, Function2 setter) {
        f1.u_2.x(composer, hash, setter);
    }

    public static void setKeyHash(Composer composer, int hash, Function2 setter) {
        f1.u_2.x(composer, hash, setter);
    }

    public static void updateKeyHash(Composer composer, int hash, Function2 setter) {
        f1.u_2.x(composer, hash, setter);
    }

    /** Updater.init. */
    public static void init(Composer composer, Function1 block) {
        f1.u_2.B(composer, block);
    }

    public static void initNode(Composer composer, Function1 block) {
        f1.u_2.B(composer, block);
    }

    public static void apply(Composer composer, Function1 block) {
        f1.u_2.B(composer, block);
    }

    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideAll(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
