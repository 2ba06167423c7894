// y.k2_2: Compose foundation layout's size modifiers under a made-up name (static holder): c the
// modifier that fills the whole size, c(modifier, fraction) fillMaxSize. Parts add the members they call.
package y;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class k2_2 {
    private k2_2() {
    }

    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier c(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }

    /** size(dp) on the given modifier (the dp value as a float). */
    public static Modifier l(Modifier modifier, float size) {
        return layout.SizeModifiers.INSTANCE.sizeDp(modifier, size);
    }
}
