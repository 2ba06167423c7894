/*
 * Depending on variant, renders either ResultSection or ShareAction for a stored summary type,
 * result and share flag, passing a null modifier and flags 0. Variant 0 maps to ResultSection
 * here, whereas in ActionSwitchLambda variant 0 maps to ShareAction.
 */
package app.feedback;

import app.summary.DayWeekType;
import app.summary.SummaryResult;

public final class ToggleActionLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $share;
    public final int variant;
    public final SummaryResult $result;
    public final DayWeekType $type;

    public ToggleActionLambda(DayWeekType dayWeekType, SummaryResult summaryResult, boolean z, int i) {
        this.variant = i;
        this.$type = dayWeekType;
        this.$result = summaryResult;
        this.$share = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // shouldExecute is false only when intValue & 3 equals 2, so 2 gives false and 3
                // gives true. The composable runs only when R, given the low bit and this value,
                // returns true; otherwise U is called.
                boolean shouldExecute = (intValue & 3) != 2;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, shouldExecute)) {
                    // Unlike ActionSwitchLambda, no modifier is stored, so null is passed in that
                    // position.
                    SummaryComposablesKt.ResultSection(this.$type, this.$result, this.$share, null, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean shouldExecute = (intValue & 3) != 2;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, shouldExecute)) {
                    SummaryComposablesKt.ShareAction(this.$type, this.$result, this.$share, null, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
