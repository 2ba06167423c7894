package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Stand-in holder: a merged facade of Compose helpers that the decompiled code files under this
 * package. Each member hands on to the real function (see /work/notes/names.md).
 */
public final class b4_2 {
    private b4_2() {
    }

    /** colorResource(id), as a packed Color. */
    public static long i(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
