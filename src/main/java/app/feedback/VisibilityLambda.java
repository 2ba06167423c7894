/*
 * Stores a summary type and a visibility flag. When invoked, it forwards them to DeloadSlogan for
 * variant 0 or to ReentrySlogan for any other variant.
 */
package app.feedback;

import app.summary.DayWeekType;

public final class VisibilityLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int variant;
    public final DayWeekType $type;
    public final boolean $visible;

    public VisibilityLambda(DayWeekType dayWeekType, boolean z, int i, int i2) {
        this.variant = i2;
        this.$type = dayWeekType;
        this.$visible = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Both calls OR $$changed with 1 before f1.u_2.I (for example, 2 becomes 3) and
                // ignore the incoming int.
                SummaryComposablesKt.DeloadSlogan(this.$type, this.$visible, composer, f1.u_2.I(this.$$changed | 1));
                break;
            default:
                SummaryComposablesKt.ReentrySlogan(this.$type, this.$visible, composer, f1.u_2.I(this.$$changed | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
