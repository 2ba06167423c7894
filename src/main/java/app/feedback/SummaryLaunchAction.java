/*
 * A no-argument action that starts a new DelayedVisibilityJob in the captured coroutine scope
 * every time it runs. It gives the job the context, summary type, result, enabled flag and mutable
 * state.
 */
package app.feedback;

import android.content.Context;
import app.summary.DayWeekType;
import app.summary.SummaryResult;
import kotlinx.coroutines.CoroutineScope;

public final class SummaryLaunchAction implements kotlin.jvm.functions.Function0 {
    public final f1.e1_2 $ack;
    public final Context $context;
    public final boolean $enabled;
    public final SummaryResult $result;
    public final CoroutineScope $scope;
    public final DayWeekType $type;

    public SummaryLaunchAction(CoroutineScope coroutineScope, Context context, DayWeekType dayWeekType, SummaryResult summaryResult, boolean z, f1.e1_2 mutableState) {
        this.$scope = coroutineScope;
        this.$context = context;
        this.$type = dayWeekType;
        this.$result = summaryResult;
        this.$enabled = z;
        this.$ack = mutableState;
    }

    @Override
    public final Object invoke() {
        DelayedVisibilityJob job = new DelayedVisibilityJob(this.$context, this.$type, this.$result, this.$enabled, this.$ack, null);
        // kq.z_2.y receives the scope, two nulls, the job and 3, and invoke returns Unit right
        // after this call.
        kq.z_2.y(this.$scope, null, null, job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
