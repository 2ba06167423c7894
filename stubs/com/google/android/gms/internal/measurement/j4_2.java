package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Stand-in holder: a merged facade of Compose helpers that the decompiled code files under this
 * package. Each member hands on to the real function (see /work/notes/names.md).
 */
public final class j4_2 {
    private j4_2() {
    }

    /** stringResource(id). */
    public static String U(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String T(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** Shows (true) or hides (false, GONE) a view such as a progress bar. */
    /** A trace section's name as given (Glide's registry initialization). */
    public static String X(String name) {
        return name;
    }

    /** Kotlin's intercepted(): the continuation wrapped by its dispatcher (a compiled suspend function's first step). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static kotlin.coroutines.Continuation C(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    public static void d(boolean visible, android.view.View view) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
