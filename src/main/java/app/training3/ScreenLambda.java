/*
 * Repeats a call to renderChip with the stored text, resource id, selection state, highlight state
 * and defaults whenever it is invoked with a composer.
 */
package app.training3;

import compose.Composer;
import compose.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final int resId;
    public final int defaults;
    public final String text;

    public ScreenLambda(String str, int resId, boolean isSelected, boolean isHighlighted, int i, int defaults) {
        this.text = str;
        this.resId = resId;
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from the constant 49, not from any stored field. The second
        // argument is only unboxed as a type check.
        int changed = ComposerKt.updateChangedFlags(49);
        TrainingScreensKt.renderChip(this.text, this.resId, this.isSelected, this.isHighlighted, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
