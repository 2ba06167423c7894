/*
 * Replays questSummary with the inputs captured at construction: the value, the value and unit
 * lists, the highlight flag, the label and the callback. The composer can then re-run it with the
 * same inputs.
 */
package app.quest2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuestSummaryAction implements Function2 {
    public final float value;
    public final List values;
    public final List units;
    public final boolean highlighted;
    public final String label;
    public final Function1 callback;
    public final int flags;

    public QuestSummaryAction(float value, List values, List units, boolean highlighted, String label, Function1 callback, int v) {
        this.value = value;
        this.values = values;
        this.units = units;
        this.highlighted = highlighted;
        this.label = label;
        this.callback = callback;
        this.flags = v;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
        ((Integer) $changed).intValue();
        // Forces bit 0 on the stored flags before passing them through f1.u_2.I; flags of 6 give
        // 7, and flags that are already odd stay unchanged.
        int updateChangedFlags = f1.u_2.I(this.flags | 1);
        OnboardingQuestScreens.questSummary(this.value, this.values, this.units, this.highlighted, this.label, this.callback, $composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
