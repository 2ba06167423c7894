/*
 * Captures the arguments of ProgressIndicators.progressIndicator and replays them as a Function2
 * when handed a composer and a change mask.
 */
package app.ui3;

import f1.o_2;
import f1.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProgressWrapper implements Function2 {
    public final int strokeCap;
    public final float gapSize;
    public final Function0 progress;
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int changed;

    public ProgressWrapper(Function0 progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, int changed) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o_2 composer = (o_2) composerObject;
        ((Integer) changedObject).intValue();
        // Sets the lowest bit of the stored mask before it goes through u_2.I. For example, a
        // stored changed of 2 becomes 3.
        int updatedChanged = u_2.I(changed | 1);
        ProgressIndicators.progressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
