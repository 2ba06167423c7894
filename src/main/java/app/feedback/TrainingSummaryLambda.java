/*
 * Builds one of two ProgressCounter rows for a training summary. Variant 0 shows records with a
 * trophy icon and the best color, and any other variant shows improvements with an arrow icon and
 * the improvements color. Both count $completed against the size of the result's items list, and
 * both run only when R returns true.
 */
package app.feedback;

import app.summary.SummaryResult;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.j4_2;
import de.pelnomex.tim.mfc.R;

public final class TrainingSummaryLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int $completed;
    public final SummaryResult $result;

    public TrainingSummaryLambda(int i, SummaryResult summaryResult, int i2) {
        this.variant = i2;
        // The numerator shown against $result.items.size(). For example, 3 completed with 5 items
        // passes completed 3 and total 5.
        this.$completed = i;
        this.$result = summaryResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                boolean shouldExecute = (intValue & 3) != 2;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, shouldExecute)) {
                    // The accent color and label are resolved from resources through composerImpl
                    // on each run, then passed to ProgressCounter with flags 6.
                    long accent = b4_2.i(composerImpl, R.color.weekSummaryBest);
                    String label = j4_2.U(composerImpl, R.string.training_summary_records);
                    // The total is re-read from the list on each invocation, so an empty items
                    // list gives a total of 0.
                    int total = this.$result.items.size();
                    SummaryComposablesKt.ProgressCounter(R.drawable.ic_trophy, accent, label, this.$completed, total, composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                boolean shouldExecute = (intValue & 3) != 2;
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, shouldExecute)) {
                    long accent = b4_2.i(composerImpl, R.color.weekSummaryImprovements);
                    String label = j4_2.U(composerImpl, R.string.training_summary_improvements);
                    int total = this.$result.items.size();
                    SummaryComposablesKt.ProgressCounter(R.drawable.ic_arrow_top_right, accent, label, this.$completed, total, composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
