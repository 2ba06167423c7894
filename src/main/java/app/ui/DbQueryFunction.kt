/*
 * Bundles several behaviours keyed on a stored number into one function object, with mode choosing
 * the behaviour. It can collect list items starting at number, return number, set a semantics
 * traversal index offset from number, load one catalog exercise by id, build a transition, or load
 * queued work specs up to a capacity. Both database modes prepare a statement, bind number as its
 * only parameter, map the rows by column name and close the statement in a finally block.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import app.compose.ItemCollector
import androidx.sqlite.SQLiteConnection
import app.dbutil.Columns
import app.teldavo.CatalogExercise
import app.ralbetix.DrataVioRepository
import app.semantics.SemanticsHelpers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.state.SnapshotSupport
import work.Constraints
import app.workdata.DataCodec
import androidx.work.impl.model.WorkSpec
import com.google.android.gms.internal.measurement.d4_2
import io.intercom.android.sdk.ui.common.TransitionsKt

class DbQueryFunction(private val number: Int, private val mode: Int) : (Any?) -> Any? {

    /**
     * The repository is not stored; the constructor only selects mode 4, which loads the exercise
     * whose id is number.
     */
    constructor(number: Int, repo: DrataVioRepository) : this(number, 4)
    /**
     * The list state is not stored; the constructor only selects mode 0, which collects items
     * starting at number.
     */
    constructor(holder: LazyListState, number: Int) : this(number, 0)

    override fun invoke(x: Any?): Any? {
        when (mode) {
            0 -> {
                val items = x as ItemCollector
                val snapshot = SnapshotSupport.current()
                val observer = snapshot?.readObserver()
                // The current snapshot is entered and then restored with its own read observer
                // before any item is collected.
                SnapshotSupport.restore(snapshot, SnapshotSupport.enter(snapshot), observer)
                // A count of -1 means "not specified"; two items are requested then
                val limit = if (items.count != -1) items.count else 2
                // Collects consecutive indexes from number, e.g. number 5 with count -1 collects 5
                // and 6, with count 3 collects 5, 6 and 7, and with count 0 collects nothing.
                for (i in 0 until limit) {
                    items.collect(number + i)
                }
                return Unit
            }
            1 -> {
                return number
            }
            2 -> {
                val disclosure = x as SemanticsPropertyReceiver
                // One-based index, e.g. number 0 gives 1.0 and number 4 gives 5.0.
                SemanticsHelpers.setTraversalIndex(disclosure, number + 1.0f)
                return Unit
            }
            3 -> {
                val detents = x as SemanticsPropertyReceiver
                // Offset by 12, e.g. number 2 gives 14.0, so these nodes are ordered after those
                // set in mode 2 for small numbers.
                SemanticsHelpers.setTraversalIndex(detents, 12f + number)
                return Unit
            }
            4 -> {
                val db = x as SQLiteConnection
                // Selects by id equal to number; each column index is then looked up by name, so
                // the column order of select * does not matter.
                val stmt = db.prepare("select * from followalongcatalogexercise where id = ?")
                val param = number.toLong()
                try {
                    stmt.bindLong(1, param)
                    val i0 = Columns.requireIndex(stmt, "id")
                    val i1 = Columns.requireIndex(stmt, "name")
                    val i2 = Columns.requireIndex(stmt, "primaryMover")
                    val i3 = Columns.requireIndex(stmt, "equipment")
                    val i4 = Columns.requireIndex(stmt, "difficulty")
                    val i5 = Columns.requireIndex(stmt, "resourceId")
                    // Only the first matching row is read; the stored Long id is narrowed to Int
                    // and the three text columns are parsed through the repository's parsers.
                    if (stmt.step()) {
                        return CatalogExercise(
                            (stmt.getLong(i0)).toInt(),
                            stmt.getText(i1),
                            DrataVioRepository.parseMuscle(stmt.getText(i2)),
                            DrataVioRepository.parseEquipment(stmt.getText(i3)),
                            DrataVioRepository.parseDifficulty(stmt.getText(i4)),
                            stmt.getText(i5)
                        )
                    }
                    // No row with that id gives null rather than an exception.
                    return null
                } finally {
                    // Runs on every path, including the early return of a found exercise and any
                    // exception thrown while binding or reading.
                    stmt.close()
                }
            }
            5 -> {
                // The input must be a nullable Int and is passed on with number unchanged.
                val id = x as Int?
                return TransitionsKt.a(number, id)
            }
            else -> {
                val db = x as SQLiteConnection
                // Returns rows with state 0 that have no scheduling request yet, oldest enqueue
                // first, limited to the bound number minus the count of already-scheduled rows
                // without content URI triggers whose state is not 2, 3 or 5; MAX keeps the limit
                // from going below 0, e.g. number 20 with 15 such rows gives 5, and with 25 it
                // gives 0.
                val stmt = db.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
                // Number fills the single placeholder, the one inside the LIMIT subquery.
                val param = number.toLong()
                try {
                    stmt.bindLong(1, param)
                    val i0 = Columns.requireIndex(stmt, "id")
                    val i1 = Columns.requireIndex(stmt, "state")
                    val i2 = Columns.requireIndex(stmt, "worker_class_name")
                    val i3 = Columns.requireIndex(stmt, "input_merger_class_name")
                    val i4 = Columns.requireIndex(stmt, "input")
                    val i5 = Columns.requireIndex(stmt, "output")
                    val i6 = Columns.requireIndex(stmt, "initial_delay")
                    val i7 = Columns.requireIndex(stmt, "interval_duration")
                    val i8 = Columns.requireIndex(stmt, "flex_duration")
                    val i9 = Columns.requireIndex(stmt, "run_attempt_count")
                    val i10 = Columns.requireIndex(stmt, "backoff_policy")
                    val i11 = Columns.requireIndex(stmt, "backoff_delay_duration")
                    val i12 = Columns.requireIndex(stmt, "last_enqueue_time")
                    val i13 = Columns.requireIndex(stmt, "minimum_retention_duration")
                    val i14 = Columns.requireIndex(stmt, "schedule_requested_at")
                    val i15 = Columns.requireIndex(stmt, "run_in_foreground")
                    val i16 = Columns.requireIndex(stmt, "out_of_quota_policy")
                    val i17 = Columns.requireIndex(stmt, "period_count")
                    val i18 = Columns.requireIndex(stmt, "generation")
                    val i19 = Columns.requireIndex(stmt, "next_schedule_time_override")
                    val i20 = Columns.requireIndex(stmt, "next_schedule_time_override_generation")
                    val i21 = Columns.requireIndex(stmt, "stop_reason")
                    val i22 = Columns.requireIndex(stmt, "trace_tag")
                    val i23 = Columns.requireIndex(stmt, "backoff_on_system_interruptions")
                    val i24 = Columns.requireIndex(stmt, "required_network_type")
                    val i25 = Columns.requireIndex(stmt, "required_network_request")
                    val i26 = Columns.requireIndex(stmt, "requires_charging")
                    val i27 = Columns.requireIndex(stmt, "requires_device_idle")
                    val i28 = Columns.requireIndex(stmt, "requires_battery_not_low")
                    val i29 = Columns.requireIndex(stmt, "requires_storage_not_low")
                    val i30 = Columns.requireIndex(stmt, "trigger_content_update_delay")
                    val i31 = Columns.requireIndex(stmt, "trigger_max_content_delay")
                    val i32 = Columns.requireIndex(stmt, "content_uri_triggers")
                    // Stays empty when the limit is 0 or nothing matches.
                    val currentJob = ArrayList<WorkSpec>()
                    while (stmt.step()) {
                        val id = stmt.getText(i0)
                        // Integer code columns are stored as Long and narrowed to Int before being
                        // handed to d4_2.
                        val state = d4_2.E(stmt.getLong(i1).toInt())
                        val workerClass = stmt.getText(i2)
                        val inputMerger = stmt.getText(i3)
                        val blob1 = stmt.getBlob(i4)
                        // The input and output columns hold serialized data and are decoded from
                        // their blobs.
                        val input = DataCodec.fromByteArray(blob1)
                        val blob2 = stmt.getBlob(i5)
                        val output = DataCodec.fromByteArray(blob2)
                        val initialDelay = stmt.getLong(i6)
                        val interval = stmt.getLong(i7)
                        val flex = stmt.getLong(i8)
                        val runAttempts = stmt.getLong(i9).toInt()
                        val backoffPolicy = d4_2.B(stmt.getLong(i10).toInt())
                        val backoffDelay = stmt.getLong(i11)
                        val lastEnqueueTime = stmt.getLong(i12)
                        val minRetention = stmt.getLong(i13)
                        val scheduleRequestedAt = stmt.getLong(i14)
                        // Flags are stored as integers, and any nonzero value counts as true.
                        val runInForeground = stmt.getLong(i15).toInt() != 0
                        val outOfQuotaPolicy = d4_2.D(stmt.getLong(i16).toInt())
                        val periodCount = stmt.getLong(i17).toInt()
                        val generation = stmt.getLong(i18).toInt()
                        val nextOverride = stmt.getLong(i19)
                        val nextOverrideGen = stmt.getLong(i20).toInt()
                        val stopReason = stmt.getLong(i21).toInt()
                        // These two columns can be NULL, so isNull is checked first and NULL maps
                        // to null instead of an empty or zero value, e.g. NULL, 0 and 1 become
                        // null, false and true.
                        val traceTag = if (stmt.isNull(i22)) null else stmt.getText(i22)
                        val backoffInterruptions = if (stmt.isNull(i23)) null else stmt.getLong(i23).toInt() != 0
                        val regNetType = d4_2.C(stmt.getLong(i24).toInt())
                        val networkRequest = d4_2.V(stmt.getBlob(i25))
                        val requiresCharging = stmt.getLong(i26).toInt() != 0
                        val requiresDeviceIdle = stmt.getLong(i27).toInt() != 0
                        val requiresBatteryNotLow = stmt.getLong(i28).toInt() != 0
                        val requiresStorageNotLow = stmt.getLong(i29).toInt() != 0
                        val triggerContentUpdateDelay = stmt.getLong(i30)
                        val triggerMaxContentDelay = stmt.getLong(i31)
                        val contentUriTriggers = d4_2.n(stmt.getBlob(i32))
                        // The constraint columns are gathered into one Constraints object that the
                        // WorkSpec takes as a single argument.
                        val constraints = Constraints(
                            networkRequest,
                            regNetType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        // One WorkSpec per row, appended in query order so the list stays sorted
                        // by last enqueue time.
                        currentJob.add(
                            model.WorkSpec(
                                id, state, workerClass, inputMerger, input, output,
                                initialDelay, interval, flex, constraints, runAttempts,
                                backoffPolicy, backoffDelay, lastEnqueueTime, minRetention,
                                scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                periodCount, generation, nextOverride, nextOverrideGen,
                                stopReason, traceTag, backoffInterruptions
                            )
                        )
                    }
                    return currentJob
                } finally {
                    // Closes the statement whether the rows were read completely or an exception
                    // stopped the loop.
                    stmt.close()
                }
            }
        }
    }
}
