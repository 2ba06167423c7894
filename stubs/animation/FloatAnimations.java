package animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Stand-in holder (names.md R2): animateFloatAsState under the made-up name. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    /** animateFloatAsState(target, spec, label) with the caller's changed and default flags. */
    public static State animateAsState(float target, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, label, null, composer, changed, defaults);
    }
}
