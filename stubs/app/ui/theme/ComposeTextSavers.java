// Stand-in holder: Compose's text savers (androidx.compose.ui.text.SaversKt: internal to Kotlin callers,
// public to Java), handed on for TextSavers.
package app.ui.theme;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.SaversKt;

public final class ComposeTextSavers {
    private ComposeTextSavers() {}

    public static Saver<?, Object> spanStyle() { return SaversKt.getSpanStyleSaver(); }

    public static Saver<?, Object> annotatedString() { return SaversKt.getAnnotatedStringSaver(); }
}
