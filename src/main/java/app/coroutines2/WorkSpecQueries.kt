/*
 * Dispatches on a constructor integer to one of thirty one-argument operations behind the
 * Function1 interface, so one callable type can serve as a UI configuration lambda, a value
 * converter or a database query. Each call casts its single argument to the type its branch
 * expects, so the caller must pair each x with a matching argument. Branches 0 to 22 work on
 * in-memory objects: semantics receivers, keyframe builders, serializer options, offsets and plain
 * values. Branches 23 to 28 and the else branch prepare one SQL statement on the given
 * SQLiteConnection, step through its rows and close it in a finally block. The three workspec
 * SELECT * queries repeat one row mapping that builds a Constraints and then a WorkSpec per row,
 * and no state is kept between calls.
 */
package app.coroutines2

import android.content.Context
import android.widget.TextView
import runtime.AndroidLocals as AndroidCompositionLocals_androidKt
import animation.KeyframesBuilder
import animation.Offset
import app.ui.actions.Easings
import app.ui.actions.Phase
import app.util4.CommonUtils
import behavior.DefaultBehavior
import behavior.TvBehavior
import com.google.android.gms.internal.measurement.d4_2
import defaults.UnspecifiedOffset
import geometry.PackedOffset
import json.model.JsonSerializerOptions
import model.WorkSpec
import runtime.ComposeContext
import runtime.ComposerKt
import semantics.ComposeUtils
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsMode
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import state.AppState
import work.Constraints

/**
 * x is fixed at construction, so an instance runs the same branch on every call; any value outside
 * 0 to 28, negatives included, reaches the COUNT query in the else branch.
 */
public class WorkSpecQueries(@JvmField val x: Int) : Function1<Any?, Any?> {
    /**
     * The return type depends on x: Unit, Boolean, Float, a wrapped Int, an offset, a view, a
     * behavior object, a list or an Int count. In every branch that casts, the cast comes first,
     * so a wrong argument type fails before any side effect or database access.
     */
    public override fun invoke(connection: Any?): Any? {
        return when (x) {
            0 -> {
                // Branches 0, 14, 15 and 20 mutate the passed SemanticsPropertyReceiver and return Unit, not a
                // result.
                ComposeUtils.setMode(connection as SemanticsPropertyReceiver, SemanticsMode.PRESET)
                Unit
            }
            1 -> {
                // Branch 1 wraps the Int argument in IntValue; a null argument fails the non-null
                // cast.
                IntValue(connection as Int)
            }
            2 -> {
                // Branch 2 unpacks a PackedOffset: the upper 32 bits carry the x float's bit
                // pattern and the lower 32 bits carry y.
                val offset = connection as PackedOffset
                val packed = offset.packedValue
                // Both halves holding the NaN marker means the offset is unspecified
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // Example: packed 0x3F800000_40000000 gives x = 1.0 from the high half via shr
                    // 32 and y = 2.0 from the low half via the 0xffffffff mask.
                    Offset(
                        java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((offset.packedValue and 0xffffffffL).toInt())
                    )
                } else {
                    // Unspecified input yields UnspecifiedOffset.value instead of an Offset built
                    // from the marker bits.
                    UnspecifiedOffset.value
                }
            }
            3 -> {
                // Branch 3 is the inverse of branch 2, packing x into the high word and y into the
                // low word using raw bits, so NaN bit patterns pass through unchanged instead of
                // being collapsed to one canonical NaN.
                val offset = connection as Offset
                // The y bits are masked after widening because toLong sign-extends: for y = -1.0
                // the bits 0xBF800000 become 0xFFFFFFFFBF800000, and without the mask the or would
                // overwrite all of x's high word with ones.
                val packed = (java.lang.Float.floatToRawIntBits(offset.x).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(offset.y).toLong() and 0xffffffffL)
                // Example: x = 1.0 and y = 2.0 pack to 0x3F800000_40000000, the same value branch
                // 2 turns back into an Offset of 1.0 and 2.0.
                PackedOffset(packed)
            }
            4 -> Unit
            5 -> Unit
            6 -> {
                // Branch 6 changes the options object passed in and returns nothing, so the
                // setting only takes effect through the caller's reference to that same object.
                val options = connection as JsonSerializerOptions
                options.explicitNulls = true
                Unit
            }
            7 -> {
                // Branch 7 returns its argument unchanged, typed as TextView; any other argument
                // type throws at the cast.
                connection as TextView
            }
            8 -> {
                // Branch 8 reads a Context from the composition through ComposerKt.currentValueOf
                // and picks TvBehavior only when the package manager reports the leanback feature,
                // otherwise DefaultBehavior.
                val context = connection as ComposeContext
                // Leanback marks TV devices
                if (!(ComposerKt.currentValueOf(context, AndroidCompositionLocals_androidKt.b) as Context)
                        .packageManager.hasSystemFeature("android.software.leanback")) {
                    DefaultBehavior.instance
                } else {
                    TvBehavior.instance
                }
            }
            9 -> Unit
            // Branches 10, 13, 16 and 19 return true whatever argument they receive.
            10 -> true
            11 -> {
                // Branch 11 returns false only for a non-null phase whose value is 2; a null phase
                // gives true, and a phase with value 1 or 3 also gives true.
                val phase = connection as Phase?
                !(phase != null && phase.value == 2)
            }
            12 -> Unit
            13 -> true
            14 -> {
                ComposeUtils.setType(connection as SemanticsPropertyReceiver, 0)
                Unit
            }
            15 -> {
                // Branches 14 and 15 differ only in the type number handed to
                // ComposeUtils.setType, 0 versus 1.
                ComposeUtils.setType(connection as SemanticsPropertyReceiver, 1)
                Unit
            }
            16 -> true
            17 -> {
                // Branches 17 and 18 split one 1332 ms timeline in half at 666 ms: branch 17 goes
                // from 0 at 0 ms to 290 at 666 ms, and branch 18 goes from 0 at 666 ms to 290 at
                // the end. Both set Easings.curve on the keyframe at which their movement starts.
                val builder = connection as KeyframesBuilder
                builder.durationMillis = 1332
                builder.at(0, 0.0F).easing = Easings.curve
                builder.at(666, 290.0F)
                Unit
            }
            18 -> {
                val builder = connection as KeyframesBuilder
                // Branch 18 must set durationMillis before the last keyframe, because that
                // keyframe's time is read back from builder.durationMillis; reversing the two
                // lines would place it at whatever duration the builder held before.
                builder.durationMillis = 1332
                builder.at(666, 0.0F).easing = Easings.curve
                builder.at(builder.durationMillis, 290.0F)
                Unit
            }
            19 -> true
            20 -> {
                ComposeUtils.mark(connection as SemanticsPropertyReceiver)
                Unit
            }
            // Branch 21 scales a Float by 0.7, so 10.0 becomes 7.0 and 0.0 stays 0.0.
            21 -> {
                (connection as Float) * 0.7F
            }
            22 -> Unit
            23 -> {
                // Branch 23 returns each distinct work_spec_id in SystemIdInfo once; the query
                // selects a single column, so index 0 is read, and an empty table yields an empty
                // list.
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT DISTINCT work_spec_id FROM SystemIdInfo"
                )
                try {
                    val ids = ArrayList<String>()
                    while (statement.step()) {
                        ids.add(statement.getText(0))
                    }
                    ids
                } finally {
                    // The statement is closed whether the loop finishes or getText throws partway
                    // through.
                    statement.close()
                }
            }
            24 -> {
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "DELETE FROM WorkProgress"
                )
                try {
                    // A DELETE returns no rows, so one step runs it to completion and its Boolean
                    // result is discarded; every row of WorkProgress is removed and the branch
                    // returns Unit.
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            25 -> {
                // Branch 25 keeps rows with state 0 whose schedule_requested_at is anything but
                // -1; queryTriggeredWorkSpecs takes the state 0 rows where it equals -1, so the
                // two never return the same row.
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1"
                )
                try {
                    // Every index is looked up by column name once, before the first step, so the
                    // row loop reads by position; the column order of SELECT * can change without
                    // breaking the mapping as long as the names stay.
                    val id = CommonUtils.getColumnIndexOrThrow(statement, "id")
                    val state = CommonUtils.getColumnIndexOrThrow(statement, "state")
                    val worker_class_name = CommonUtils.getColumnIndexOrThrow(statement, "worker_class_name")
                    val input_merger_class_name =
                        CommonUtils.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val input = CommonUtils.getColumnIndexOrThrow(statement, "input")
                    val output = CommonUtils.getColumnIndexOrThrow(statement, "output")
                    val initial_delay = CommonUtils.getColumnIndexOrThrow(statement, "initial_delay")
                    val interval_duration = CommonUtils.getColumnIndexOrThrow(statement, "interval_duration")
                    val flex_duration = CommonUtils.getColumnIndexOrThrow(statement, "flex_duration")
                    val run_attempt_count = CommonUtils.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoff_policy = CommonUtils.getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoff_delay_duration =
                        CommonUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val last_enqueue_time = CommonUtils.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimum_retention_duration =
                        CommonUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val schedule_requested_at =
                        CommonUtils.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val run_in_foreground = CommonUtils.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val out_of_quota_policy = CommonUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val period_count = CommonUtils.getColumnIndexOrThrow(statement, "period_count")
                    val generation = CommonUtils.getColumnIndexOrThrow(statement, "generation")
                    val next_schedule_time_override =
                        CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val next_schedule_time_override_generation =
                        CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val stop_reason = CommonUtils.getColumnIndexOrThrow(statement, "stop_reason")
                    val trace_tag = CommonUtils.getColumnIndexOrThrow(statement, "trace_tag")
                    val backoff_on_system_interruptions =
                        CommonUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val required_network_type =
                        CommonUtils.getColumnIndexOrThrow(statement, "required_network_type")
                    val required_network_request =
                        CommonUtils.getColumnIndexOrThrow(statement, "required_network_request")
                    val requires_charging = CommonUtils.getColumnIndexOrThrow(statement, "requires_charging")
                    val requires_device_idle = CommonUtils.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requires_battery_not_low =
                        CommonUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val requires_storage_not_low =
                        CommonUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val trigger_content_update_delay =
                        CommonUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val trigger_max_content_delay =
                        CommonUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val content_uri_triggers = CommonUtils.getColumnIndexOrThrow(statement, "content_uri_triggers")
                    val workSpecs = ArrayList<androidx.work.impl.model.WorkSpec>()
                    // step returns false once rows run out, so a query with no matches returns an
                    // empty list.
                    while (statement.step()) {
                        val workSpecId = statement.getText(id)
                        // Integer code columns are read as Long and narrowed with toInt before
                        // being passed to the d4_2 helpers.
                        val workState = d4_2.E(statement.getLong(state).toInt())
                        val workerClassName = statement.getText(worker_class_name)
                        val inputMergerClassName = statement.getText(input_merger_class_name)
                        val inputData = AppState.fromByteArray(statement.getBlob(input))
                        val outputData = AppState.fromByteArray(statement.getBlob(output))
                        val initialDelay = statement.getLong(initial_delay)
                        val intervalDuration = statement.getLong(interval_duration)
                        val flexDuration = statement.getLong(flex_duration)
                        // Narrowing wraps large values: a stored 2147483648 becomes -2147483648 in
                        // runAttemptCount.
                        val runAttemptCount = statement.getLong(run_attempt_count).toInt()
                        val backoffPolicy = d4_2.B(statement.getLong(backoff_policy).toInt())
                        val backoffDelayDuration = statement.getLong(backoff_delay_duration)
                        val lastEnqueueTime = statement.getLong(last_enqueue_time)
                        val minimumRetentionDuration = statement.getLong(minimum_retention_duration)
                        // The WHERE clause of this branch guarantees scheduleRequestedAt is never
                        // -1 here.
                        val scheduleRequestedAt = statement.getLong(schedule_requested_at)
                        // Boolean flags are stored as integers and any non-zero value reads as
                        // true, but the toInt happens first: 1 gives true, while 4294967296
                        // narrows to 0 and reads as false.
                        val runInForeground = statement.getLong(run_in_foreground).toInt() != 0
                        val outOfQuotaPolicy = d4_2.D(statement.getLong(out_of_quota_policy).toInt())
                        val periodCount = statement.getLong(period_count).toInt()
                        val workGeneration = statement.getLong(generation).toInt()
                        val nextScheduleTimeOverride = statement.getLong(next_schedule_time_override)
                        val nextScheduleTimeOverrideGeneration =
                            statement.getLong(next_schedule_time_override_generation).toInt()
                        val stopReason = statement.getLong(stop_reason).toInt()
                        // isNull is checked first so an SQL NULL becomes a Kotlin null instead of
                        // depending on what getText returns for NULL.
                        val traceTag: String? = if (statement.isNull(trace_tag)) null else statement.getText(trace_tag)
                        // This column has three outcomes: NULL stays null, 0 becomes false and any
                        // other value becomes true.
                        val backoffOnInterruptionsValue: Int? =
                            if (statement.isNull(backoff_on_system_interruptions)) null
                            else statement.getLong(backoff_on_system_interruptions).toInt()
                        val backoffOnSystemInterruptions: Boolean? =
                            if (backoffOnInterruptionsValue != null) backoffOnInterruptionsValue != 0 else null
                        val networkType = d4_2.C(statement.getLong(required_network_type).toInt())
                        val networkRequest = d4_2.V(statement.getBlob(required_network_request))
                        val requiresCharging = statement.getLong(requires_charging).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requires_device_idle).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requires_battery_not_low).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requires_storage_not_low).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(trigger_content_update_delay)
                        val triggerMaxContentDelay = statement.getLong(trigger_max_content_delay)
                        val contentUriTriggers = d4_2.n(statement.getBlob(content_uri_triggers))
                        // The nine constraint columns are gathered into one Constraints before the
                        // WorkSpec is built, which takes it as its tenth argument.
                        val constraints = Constraints(
                            networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                            triggerMaxContentDelay, contentUriTriggers
                        )
                        // WorkSpec arguments are positional and several neighbours share a type,
                        // such as the three Long delays after outputData, so reordering them here
                        // still compiles but silently swaps values.
                        workSpecs.add(
                            WorkSpec(
                                workSpecId, workState, workerClassName, inputMergerClassName, inputData,
                                outputData, initialDelay, intervalDuration, flexDuration, constraints,
                                runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                periodCount, workGeneration, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                backoffOnSystemInterruptions
                            )
                        )
                    }
                    workSpecs
                } finally {
                    // Closing in finally releases the statement even when a column lookup or row
                    // mapping throws, and the exception still propagates to the caller.
                    statement.close()
                }
            }
            26 -> {
                // Branch 26 selects rows with state 1 and maps them with the same per-row code as
                // branch 25; a change to workspec columns or to WorkSpec must be made in branch
                // 25, here and in queryTriggeredWorkSpecs alike.
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT * FROM workspec WHERE state=1"
                )
                try {
                    val id = CommonUtils.getColumnIndexOrThrow(statement, "id")
                    val state = CommonUtils.getColumnIndexOrThrow(statement, "state")
                    val worker_class_name = CommonUtils.getColumnIndexOrThrow(statement, "worker_class_name")
                    val input_merger_class_name =
                        CommonUtils.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val input = CommonUtils.getColumnIndexOrThrow(statement, "input")
                    val output = CommonUtils.getColumnIndexOrThrow(statement, "output")
                    val initial_delay = CommonUtils.getColumnIndexOrThrow(statement, "initial_delay")
                    val interval_duration = CommonUtils.getColumnIndexOrThrow(statement, "interval_duration")
                    val flex_duration = CommonUtils.getColumnIndexOrThrow(statement, "flex_duration")
                    val run_attempt_count = CommonUtils.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val backoff_policy = CommonUtils.getColumnIndexOrThrow(statement, "backoff_policy")
                    val backoff_delay_duration =
                        CommonUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val last_enqueue_time = CommonUtils.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val minimum_retention_duration =
                        CommonUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val schedule_requested_at =
                        CommonUtils.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val run_in_foreground = CommonUtils.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val out_of_quota_policy = CommonUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val period_count = CommonUtils.getColumnIndexOrThrow(statement, "period_count")
                    val generation = CommonUtils.getColumnIndexOrThrow(statement, "generation")
                    val next_schedule_time_override =
                        CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val next_schedule_time_override_generation =
                        CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val stop_reason = CommonUtils.getColumnIndexOrThrow(statement, "stop_reason")
                    val trace_tag = CommonUtils.getColumnIndexOrThrow(statement, "trace_tag")
                    val backoff_on_system_interruptions =
                        CommonUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val required_network_type =
                        CommonUtils.getColumnIndexOrThrow(statement, "required_network_type")
                    val required_network_request =
                        CommonUtils.getColumnIndexOrThrow(statement, "required_network_request")
                    val requires_charging = CommonUtils.getColumnIndexOrThrow(statement, "requires_charging")
                    val requires_device_idle = CommonUtils.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val requires_battery_not_low =
                        CommonUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val requires_storage_not_low =
                        CommonUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val trigger_content_update_delay =
                        CommonUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val trigger_max_content_delay =
                        CommonUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val content_uri_triggers = CommonUtils.getColumnIndexOrThrow(statement, "content_uri_triggers")
                    val workSpecs = ArrayList<androidx.work.impl.model.WorkSpec>()
                    while (statement.step()) {
                        val workSpecId = statement.getText(id)
                        val workState = d4_2.E(statement.getLong(state).toInt())
                        val workerClassName = statement.getText(worker_class_name)
                        val inputMergerClassName = statement.getText(input_merger_class_name)
                        val inputData = AppState.fromByteArray(statement.getBlob(input))
                        val outputData = AppState.fromByteArray(statement.getBlob(output))
                        val initialDelay = statement.getLong(initial_delay)
                        val intervalDuration = statement.getLong(interval_duration)
                        val flexDuration = statement.getLong(flex_duration)
                        val runAttemptCount = statement.getLong(run_attempt_count).toInt()
                        val backoffPolicy = d4_2.B(statement.getLong(backoff_policy).toInt())
                        val backoffDelayDuration = statement.getLong(backoff_delay_duration)
                        val lastEnqueueTime = statement.getLong(last_enqueue_time)
                        val minimumRetentionDuration = statement.getLong(minimum_retention_duration)
                        // Unlike branch 25, this query does not filter on schedule_requested_at,
                        // so -1 may appear in these rows.
                        val scheduleRequestedAt = statement.getLong(schedule_requested_at)
                        val runInForeground = statement.getLong(run_in_foreground).toInt() != 0
                        val outOfQuotaPolicy = d4_2.D(statement.getLong(out_of_quota_policy).toInt())
                        val periodCount = statement.getLong(period_count).toInt()
                        val workGeneration = statement.getLong(generation).toInt()
                        val nextScheduleTimeOverride = statement.getLong(next_schedule_time_override)
                        val nextScheduleTimeOverrideGeneration =
                            statement.getLong(next_schedule_time_override_generation).toInt()
                        val stopReason = statement.getLong(stop_reason).toInt()
                        val traceTag: String? = if (statement.isNull(trace_tag)) null else statement.getText(trace_tag)
                        val backoffOnInterruptionsValue: Int? =
                            if (statement.isNull(backoff_on_system_interruptions)) null
                            else statement.getLong(backoff_on_system_interruptions).toInt()
                        val backoffOnSystemInterruptions: Boolean? =
                            if (backoffOnInterruptionsValue != null) backoffOnInterruptionsValue != 0 else null
                        val networkType = d4_2.C(statement.getLong(required_network_type).toInt())
                        val networkRequest = d4_2.V(statement.getBlob(required_network_request))
                        val requiresCharging = statement.getLong(requires_charging).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requires_device_idle).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requires_battery_not_low).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requires_storage_not_low).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(trigger_content_update_delay)
                        val triggerMaxContentDelay = statement.getLong(trigger_max_content_delay)
                        val contentUriTriggers = d4_2.n(statement.getBlob(content_uri_triggers))
                        val constraints = Constraints(
                            networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                            triggerMaxContentDelay, contentUriTriggers
                        )
                        workSpecs.add(
                            WorkSpec(
                                workSpecId, workState, workerClassName, inputMergerClassName, inputData,
                                outputData, initialDelay, intervalDuration, flexDuration, constraints,
                                runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                periodCount, workGeneration, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag,
                                backoffOnSystemInterruptions
                            )
                        )
                    }
                    // Without an ORDER BY, the list follows whatever row order SQLite produces.
                    workSpecs
                } finally {
                    statement.close()
                }
            }
            27 -> {
                // Branch 27 returns the id of every workspec row whose state is none of 2, 3 or 5,
                // as an ArrayList that is empty when no row matches.
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)"
                )
                try {
                    val ids = ArrayList<String>()
                    while (statement.step()) {
                        ids.add(statement.getText(0))
                    }
                    ids
                } finally {
                    statement.close()
                }
            }
            28 -> {
                // Branch 28 delegates to queryTriggeredWorkSpecs, the only caller of that private
                // method.
                queryTriggeredWorkSpecs(connection as SQLiteConnection)
            }
            else -> {
                // The else branch counts workspec rows with non-empty content_uri_triggers whose
                // state is not 2, 3 or 5; a NULL content_uri_triggers makes LENGTH NULL, so the
                // comparison is not true and such rows are not counted.
                val statement: SQLiteStatement = (connection as SQLiteConnection).prepare(
                    "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                )
                try {
                    // COUNT(*) always yields one row, so the 0 fallback covers only a step that
                    // returns false; the Long count is narrowed to Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * Reads workspec rows with state 0, schedule_requested_at of -1 and a non-empty
     * content_uri_triggers value, mapping each to a WorkSpec the same way branches 25 and 26 do.
     */
    private fun queryTriggeredWorkSpecs(connection: SQLiteConnection): List<androidx.work.impl.model.WorkSpec> {
        // ORDER BY last_enqueue_time sorts ascending, so the row with the smallest enqueue time
        // comes first; rows with equal times have no defined order among themselves.
        val statement: SQLiteStatement = connection.prepare(
            "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time"
        )

        try {
            // As in the invoke branches, indexes are resolved before stepping, so any lookup
            // failure happens before a single row is read.
            val id: Int = CommonUtils.getColumnIndexOrThrow(statement, "id")
            val state: Int = CommonUtils.getColumnIndexOrThrow(statement, "state")
            val worker_class_name: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "worker_class_name")
            val input_merger_class_name: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "input_merger_class_name")
            val input: Int = CommonUtils.getColumnIndexOrThrow(statement, "input")
            val output: Int = CommonUtils.getColumnIndexOrThrow(statement, "output")
            val initial_delay: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "initial_delay")
            val interval_duration: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "interval_duration")
            val flex_duration: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "flex_duration")
            val run_attempt_count: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "run_attempt_count")
            val backoff_policy: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "backoff_policy")
            val backoff_delay_duration: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration")
            val last_enqueue_time: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "last_enqueue_time")
            val minimum_retention_duration: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration")
            val schedule_requested_at: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "schedule_requested_at")
            val run_in_foreground: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "run_in_foreground")
            val out_of_quota_policy: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy")
            val period_count: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "period_count")
            val generation: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "generation")
            val next_schedule_time_override: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override")
            val next_schedule_time_override_generation: Int =
                CommonUtils.getColumnIndexOrThrow(
                    statement,
                    "next_schedule_time_override_generation"
                )
            val stop_reason: Int = CommonUtils.getColumnIndexOrThrow(statement, "stop_reason")
            val trace_tag: Int = CommonUtils.getColumnIndexOrThrow(statement, "trace_tag")
            val backoff_on_system_interruptions: Int =
                CommonUtils.getColumnIndexOrThrow(
                    statement,
                    "backoff_on_system_interruptions"
                )
            val required_network_type: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "required_network_type")
            val required_network_request: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "required_network_request")
            val requires_charging: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "requires_charging")
            val requires_device_idle: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "requires_device_idle")
            val requires_battery_not_low: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low")
            val requires_storage_not_low: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low")
            val trigger_content_update_delay: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
            val trigger_max_content_delay: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
            val content_uri_triggers: Int =
                CommonUtils.getColumnIndexOrThrow(statement, "content_uri_triggers")
            // Rows are appended in query order, so the list keeps the last_enqueue_time ordering.
            val workSpecs = ArrayList<androidx.work.impl.model.WorkSpec>()

            while (statement.step()) {
                val workSpecId = statement.getText(id)
                val workState = d4_2.E(statement.getLong(state).toInt())
                val workerClassName = statement.getText(worker_class_name)
                val inputMergerClassName = statement.getText(input_merger_class_name)
                val inputData = AppState.fromByteArray(statement.getBlob(input))
                val outputData = AppState.fromByteArray(statement.getBlob(output))
                val initialDelay: Long = statement.getLong(initial_delay)
                val intervalDuration: Long = statement.getLong(interval_duration)
                val flexDuration: Long = statement.getLong(flex_duration)
                val runAttemptCount: Int = statement.getLong(run_attempt_count).toInt()
                val backoffPolicy = d4_2.B(statement.getLong(backoff_policy).toInt())
                val backoffDelayDuration: Long = statement.getLong(backoff_delay_duration)
                val lastEnqueueTime: Long = statement.getLong(last_enqueue_time)
                val minimumRetentionDuration: Long = statement.getLong(minimum_retention_duration)
                // The WHERE clause pins this to -1 for every row returned here.
                val scheduleRequestedAt: Long = statement.getLong(schedule_requested_at)
                val runInForeground: Boolean = statement.getLong(run_in_foreground).toInt() != 0
                val outOfQuotaPolicy = d4_2.D(statement.getLong(out_of_quota_policy).toInt())
                val periodCount: Int = statement.getLong(period_count).toInt()
                val workGeneration: Int = statement.getLong(generation).toInt()
                val nextScheduleTimeOverride: Long = statement.getLong(next_schedule_time_override)
                val nextScheduleTimeOverrideGeneration: Int =
                    statement.getLong(next_schedule_time_override_generation).toInt()
                val stopReason: Int = statement.getLong(stop_reason).toInt()
                val traceTag: String? =
                    if (statement.isNull(trace_tag)) null else statement.getText(trace_tag)
                val backoffOnInterruptionsValue: Int? =
                    if (statement.isNull(backoff_on_system_interruptions)) null
                    else statement.getLong(backoff_on_system_interruptions).toInt()
                val backoffOnSystemInterruptions: Boolean? =
                    if (backoffOnInterruptionsValue != null) backoffOnInterruptionsValue != 0 else null
                val networkType = d4_2.C(statement.getLong(required_network_type).toInt())
                val networkRequest = d4_2.V(statement.getBlob(required_network_request))
                val requiresCharging: Boolean = statement.getLong(requires_charging).toInt() != 0
                val requiresDeviceIdle: Boolean = statement.getLong(requires_device_idle).toInt() != 0
                val requiresBatteryNotLow: Boolean = statement.getLong(requires_battery_not_low).toInt() != 0
                val requiresStorageNotLow: Boolean = statement.getLong(requires_storage_not_low).toInt() != 0
                val triggerContentUpdateDelay: Long = statement.getLong(trigger_content_update_delay)
                val triggerMaxContentDelay: Long = statement.getLong(trigger_max_content_delay)
                // The WHERE clause only admits rows whose content_uri_triggers has non-zero
                // length, so this blob is never empty here.
                val contentUriTriggers = d4_2.n(statement.getBlob(content_uri_triggers))
                val constraints = Constraints(
                    networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                    requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers
                )

                // Argument order must match the WorkSpec constructor as used in branches 25 and
                // 26; this one-per-line layout lists the same twenty-five values in the same
                // order.
                workSpecs.add(
                    WorkSpec(
                        workSpecId,
                        workState,
                        workerClassName,
                        inputMergerClassName,
                        inputData,
                        outputData,
                        initialDelay,
                        intervalDuration,
                        flexDuration,
                        constraints,
                        runAttemptCount,
                        backoffPolicy,
                        backoffDelayDuration,
                        lastEnqueueTime,
                        minimumRetentionDuration,
                        scheduleRequestedAt,
                        runInForeground,
                        outOfQuotaPolicy,
                        periodCount,
                        workGeneration,
                        nextScheduleTimeOverride,
                        nextScheduleTimeOverrideGeneration,
                        stopReason,
                        traceTag,
                        backoffOnSystemInterruptions
                    )
                )
            }
            // The ArrayList is returned typed as List, empty when no row matches.
            return workSpecs
        } finally {
            // The statement is released on both the normal return and any exception thrown during
            // mapping.
            statement.close()
        }
    }
}
