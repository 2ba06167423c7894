/*
 * Holds arguments for four callbacks selected by variant. The two typed constructors set variant 3
 * and variant 1, while the general constructor takes the variant from its last argument. Invoke
 * casts $state, $modifier and $content back per variant and forwards them, with the three stored
 * ints, to StatusBadge, SetItem, HelpCenterTopBarKt.b or TicketsScreenKt.b. Any variant value
 * other than 0, 1 or 2 falls into the tickets branch.
 */
package app.feedback;

import app.exercise.ui.TrainingViewModel;
import app.training.ui.TrainingComposablesKt;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The three ints change roles by variant. Variant 0 ORs $$changed1 with 1 for flags and passes
     * $$changed as a plain argument, while variant 1 uses $$default for flags and passes the other
     * two as plain ints.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final int variant;
    /**
     * These three slots hold different types per variant. For example, $modifier is a Modifier in
     * variants 0 and 1 but a Function0 in variants 2 and 3.
     */
    public final Object $state;
    public final Object $modifier;
    public final Object $content;

    public ScreenLambda(TicketsScreenUiState ticketsScreenUiState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int i, int i2, int i3) {
        this.variant = 3;
        this.$state = ticketsScreenUiState;
        this.$modifier = function0;
        this.$content = function1;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    public ScreenLambda(TrainingViewModel trainingViewModel, int i, int i2, TrainingSet trainingSet, androidx.compose.ui.Modifier modifier, int i3) {
        this.variant = 1;
        this.$state = trainingViewModel;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$content = trainingSet;
        this.$modifier = modifier;
        this.$$default = i3;
    }

    /**
     * The argument order differs from the field order: i goes to $$changed, obj3 to $content, i2
     * to $$changed1, i3 to $$default and i4 to variant.
     */
    public ScreenLambda(Object obj, Object obj2, int i, Object obj3, int i2, int i3, int i4) {
        this.variant = i4;
        this.$state = obj;
        this.$modifier = obj2;
        this.$$changed = i;
        this.$content = obj3;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Boolean bool = (Boolean) this.$state;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$modifier;
                n1.e_2 content = (n1.e_2) this.$content;
                f1.o_2 composer = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                // A stored $$changed1 of 6 becomes 7 before f1.u_2.I, while $$default is forwarded
                // unchanged as the last argument.
                int changed = f1.u_2.I(this.$$changed1 | 1);
                SummaryComposablesKt.StatusBadge(bool, modifier, this.$$changed, content, composer, changed, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                TrainingViewModel trainingViewModel = (TrainingViewModel) this.$state;
                TrainingSet trainingSet = (TrainingSet) this.$content;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$modifier;
                f1.o_2 composer2 = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                // Here the flags come from $$default | 1 because the typed constructor stores its
                // last int in $$default. $$changed and $$changed1 go in as SetItem's two plain
                // ints.
                int changed = f1.u_2.I(this.$$default | 1);
                TrainingComposablesKt.SetItem(trainingViewModel, this.$$changed, this.$$changed1, trainingSet, modifier, composer2, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.$state;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.$modifier;
                StringProvider stringProvider = (StringProvider) this.$content;
                f1.o_2 composer3 = (f1.o_2) obj;
                int intValue = (Integer) obj2;
                // Variants 2 and 3 pass the incoming int unchanged along with all three stored
                // ints, and return the callee's result instead of Unit.
                return HelpCenterTopBarKt.b(function0, function02, this.$$changed, stringProvider, this.$$changed1, this.$$default, composer3, intValue);
            }
            default: {
                TicketsScreenUiState ticketsScreenUiState = (TicketsScreenUiState) this.$state;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.$modifier;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.$content;
                f1.o_2 composer4 = (f1.o_2) obj;
                int intValue = (Integer) obj2;
                return TicketsScreenKt.b(ticketsScreenUiState, function03, function1, this.$$changed, this.$$changed1, this.$$default, composer4, intValue);
            }
        }
    }
}
