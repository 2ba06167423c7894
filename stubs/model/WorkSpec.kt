// Factory of WorkManager's WorkSpec row under the made-up name model.WorkSpec.
// The decompiled rows (WorkSpecQueries) pass the 25 columns of a newer WorkManager; the served 2.9.1
// WorkSpec takes 23: the factory below hands the row to it without the trace tag and the
// backoff-on-system-interruptions flag, which 2.9.1 does not keep.
package model

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

@Suppress("UNUSED_PARAMETER")
fun WorkSpec(
    id: String, state: WorkInfo.State, workerClassName: String, inputMergerClassName: String,
    input: Data, output: Data, initialDelay: Long, intervalDuration: Long, flexDuration: Long,
    constraints: Constraints, runAttemptCount: Int, backoffPolicy: BackoffPolicy,
    backoffDelayDuration: Long, lastEnqueueTime: Long, minimumRetentionDuration: Long,
    scheduleRequestedAt: Long, expedited: Boolean, outOfQuotaPolicy: OutOfQuotaPolicy,
    periodCount: Int, generation: Int, nextScheduleTimeOverride: Long,
    nextScheduleTimeOverrideGeneration: Int, stopReason: Int, traceTag: String?,
    backoffOnSystemInterruptions: Boolean?,
): WorkSpec = androidx.work.impl.model.WorkSpec(
    id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration,
    flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
    minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount,
    generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
)
