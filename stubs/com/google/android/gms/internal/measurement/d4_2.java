package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Stand-in holder: a merged facade of Compose helpers that the decompiled code files under this
 * package. Each member hands on to the real function (see /work/notes/names.md).
 */
public final class d4_2 {
    private d4_2() {
    }

    /** painterResource(id). */
    public static Painter L(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
