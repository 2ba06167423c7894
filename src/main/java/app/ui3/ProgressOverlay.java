/*
 * Captures the arguments of one ProgressBar call and passes them again on every invoke. The second
 * invoke argument is read and discarded. The stored changed flags get bit 0 set before going
 * through updateChangedFlags, and the default mask is passed unchanged.
 */
package app.ui3;

import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressOverlay implements Function2 {

    public final float width;
    public final Modifier modifier;
    public final long textColor;
    public final int changedFlags;
    public final int defaultFlags;
    public final int style;
    public final float alpha;
    public final long backgroundColor;
    public ProgressOverlay(Modifier modifier, long backgroundColor, float width, long textColor, int style, float alpha, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.textColor = textColor;
        this.style = style;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Because every argument is a final field, each invocation draws the bar with the same
        // inputs.
        ProgressBarKt.ProgressBar(this.modifier, this.backgroundColor, this.width, this.textColor, this.style, this.alpha, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
