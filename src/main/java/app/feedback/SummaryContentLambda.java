/*
 * Captures every argument of SummaryContent, including the nullable Boolean $isDeload and the
 * separate $$default int. When invoked with a composer, it replays them in the same order and
 * returns Unit.
 */
package app.feedback;

import app.summary.DayWeekType;
import app.summary.SummaryResult;

public final class SummaryContentLambda implements kotlin.jvm.functions.Function2 {
    public final Boolean $isDeload;
    public final boolean $isReentry;
    public final boolean $showTitle;
    public final boolean $streakExtended;
    public final DayWeekType $type;
    public final int $$changed;
    public final int $$default;
    public final SummaryResult $result;

    public SummaryContentLambda(DayWeekType dayWeekType, SummaryResult summaryResult, boolean z, Boolean bool, boolean z2, boolean z3, int i, int i2) {
        this.$type = dayWeekType;
        this.$result = summaryResult;
        this.$showTitle = z;
        this.$isDeload = bool;
        this.$isReentry = z2;
        this.$streakExtended = z3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed is ORed with 1 before f1.u_2.I; $$default is forwarded unchanged as the
        // final argument. For example, a $$changed of 0 becomes 1, while a $$default of 8 stays 8.
        int changed = f1.u_2.I(this.$$changed | 1);
        SummaryComposablesKt.SummaryContent(this.$type, this.$result, this.$showTitle, this.$isDeload, this.$isReentry, this.$streakExtended, composer, changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
