package kp;

import androidx.compose.runtime.Composer;
import app.ui.theme.AppTheme;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in holder for a merged facade that the decompiled code calls kp.e0_2 (see
 * /work/notes/names.md): d(content, composer, changed) wraps content in the app's theme.
 * Parts add the members they call.
 */
public final class e0_2 {
    private e0_2() {
    }

    /** AppTheme { content() }. */
    public static void d(Function2 content, Composer composer, int changed) {
        AppTheme.INSTANCE.invoke(content, composer, 0);
    }

    /** Json { builderAction() } from the default settings (app.data.ApiHolder). */
    public static kotlinx.serialization.json.Json c(kotlin.jvm.functions.Function1 builderAction) {
        return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, builderAction);
    }
}
