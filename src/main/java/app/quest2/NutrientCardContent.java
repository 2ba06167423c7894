/*
 * A Function2 that calls OnboardingQuestScreens.FitnessProfileChart again with the chart inputs it
 * captured: max value, data, labels, icons and selection state.
 */
package app.quest2;

import kotlin.Unit;
import app.runtime.ComposeScope;
import app.runtime.RuntimeUtils;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NutrientCardContent implements Function2 {
    public final float maxValue;
    public final List data;
    public final List dataLables;
    public final List icon;
    public final boolean selected;
    public final int changed;

    public NutrientCardContent(float maxValue, List data, List dataLables, List icon, boolean selected, int changed) {
        this.maxValue = maxValue;
        this.data = data;
        this.dataLables = dataLables;
        this.icon = icon;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The incoming flags argument is unboxed and then ignored. Instead, the stored changed
        // value with bit 0 set goes through updateFlags.
        OnboardingQuestScreens.FitnessProfileChart(this.maxValue, this.data, this.dataLables, this.icon, this.selected, (ComposeScope) composerObject, RuntimeUtils.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
