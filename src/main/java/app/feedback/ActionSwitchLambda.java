/*
 * Holds a summary type, result, share flag and modifier. When invoked with a composer, it passes
 * all four to one of two summary composables, chosen by variant, and returns Unit.
 */
package app.feedback;

import app.summary.DayWeekType;
import app.summary.SummaryResult;

public final class ActionSwitchLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean $share;
    public final SummaryResult $result;
    public final androidx.compose.ui.Modifier $modifier;
    public final DayWeekType $type;

    public ActionSwitchLambda(DayWeekType dayWeekType, SummaryResult summaryResult, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$type = dayWeekType;
        this.$result = summaryResult;
        this.$share = z;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        // The flags argument is always built from the constant 1. The incoming int is unboxed but
        // has no other effect.
        int changed = f1.u_2.I(1);
        // Variant 0 forwards to ShareAction. Any other variant, for example 1, forwards the same
        // four values to ResultSection.
        switch (this.variant) {
            case 0:
                SummaryComposablesKt.ShareAction(this.$type, this.$result, this.$share, this.$modifier, composer, changed);
                break;
            default:
                SummaryComposablesKt.ResultSection(this.$type, this.$result, this.$share, this.$modifier, composer, changed);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
