/*
 * Routes one stored Long to one of seventeen fixed behaviours, or to a fallback, chosen by an
 * integer kind. The behaviours are drawing in Compose draw scopes, reading rows through a SQLite
 * connection with Room's column lookup helper, resuming a frame callback, setting a selection
 * semantics property, forwarding to helper functions, and writing a preference. An instance is
 * built with a kind and a value and then called as a function of one argument. invoke casts that
 * argument to the type the kind expects and returns whatever that branch produces, or Unit when
 * the branch only has side effects. Every query branch follows the same order: prepare, bind the
 * value to the only placeholder, resolve column indexes by name, step through rows, and close the
 * statement in a finally block.
 */
package app.dratavio

import app.dispatch.o_2
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.compose.ui.draw.CacheDrawScope
import com.google.android.gms.internal.measurement.d4_2
import app.ralbetix.DrataVioRepository as FollowAlongConverters
import drawing.OutlineDrawBlock
import frame.FrameRequest
import input.HandleType
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import androidx.compose.ui.layout.LayoutCoordinates
import app.teldavo.DrataVioExercise as FollowAlongExercise
import app.teldavo.DrataVioSession
import app.teldavo.DrataVioWorkout as FollowAlongWorkout
import app.teldavo.Section
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import settings.PreferenceKeys
import storage.PreferenceEditor
import util.CommonFunctions

// One callback per kind; the long value is an id, a timestamp or a packed color depending on the kind.
class DrataVioQueries(
    @JvmField val kind: Int,
    @JvmField val value: Long,
) : (Any?) -> Any? {

    /**
     * Takes the value before the kind and forwards both to the primary constructor, which declares
     * them in the opposite order. Callers that pass (Long, converters, Int) reach this overload,
     * and the result behaves the same as one built directly from kind and value.
     */
    constructor(value: Long, converters: FollowAlongConverters, kind: Int) : this(kind, value)

    /**
     * Both fields are immutable, so repeated calls on one instance always take the same branch
     * with the same value. In branches that cast, an argument of the wrong type fails with
     * ClassCastException before any drawing, query or write happens. For example, kind 1 needs a
     * SQLiteConnection and kind 0 a DrawScope.
     */
    override fun invoke(o: Any?): Any? {
        // Kinds 0 through 16 each have their own branch. Any other kind, including negative ones,
        // falls through to the last branch and writes a preference.
        when (kind) {
            // Fills a triangle whose base spans the full bottom edge of the draw area and whose
            // apex sits on the horizontal centre.
            0 -> {
                val scope = o as DrawScope
                val path = Path()
                val x = scope.size.width / 2.0f
                // The apex sits 30% of the height below the top, not at the top edge. With a 200
                // by 100 area the corners are (100, 30), (0, 100) and (200, 100).
                val y = scope.size.height * 0.3f
                path.moveTo(x, y)
                path.lineTo(0.0f, scope.size.height)
                path.lineTo(scope.size.width, scope.size.height)
                // Closing the path adds the edge from the bottom right corner back to the apex, so
                // the fill covers the whole triangle.
                path.close()
                // The Long is reinterpreted bit for bit as Color's packed representation. It must
                // therefore come from an existing Color's packed value, not from a plain ARGB
                // number widened to Long.
                scope.drawPath(path, Color(value.toULong()))
                return Unit
            }
            // Looks up one follow-along session by primary key. The result is null when no row has
            // that id.
            1 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("select * from followalongsession where id = ?")
                var _result: DrataVioSession? = null
                try {
                    _stmt.bindLong(1, value)
                    // Column indexes are resolved by name before stepping. A missing column throws
                    // here, and the finally block still closes the statement.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfServerId = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfStart = getColumnIndexOrThrow(_stmt, "start")
                    val _columnIndexOfEnd = getColumnIndexOrThrow(_stmt, "end")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfWorkoutId = getColumnIndexOrThrow(_stmt, "workoutId")
                    // A single step reads at most one row. When no session matches, step returns
                    // false, _result keeps its initial null, and that null is returned.
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpServerId = _stmt.getLong(_columnIndexOfServerId)
                        val _tmpStart = _stmt.getLong(_columnIndexOfStart)
                        val _tmpEnd = _stmt.getLong(_columnIndexOfEnd)
                        // The stored duration is narrowed to Int, so a value above Int.MAX_VALUE
                        // would wrap to a different number.
                        val _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId)
                        _result = DrataVioSession(_tmpId, _tmpServerId, _tmpStart, _tmpEnd, _tmpDuration, _tmpWorkoutId)
                    }
                } finally {
                    // Closing in finally releases the statement whether the row was mapped,
                    // absent, or a read threw.
                    _stmt.close()
                }
                return _result
            }
            // Counts sessions whose end time is strictly below the value. With value 1000, a
            // session ending at 999 is counted and one ending at exactly 1000 is not.
            2 -> {
                val _connection = o as SQLiteConnection
                // end is quoted with backticks because END is an SQL keyword and would otherwise
                // not parse as a column name.
                val _stmt = _connection.prepare("select count(*) from followalongsession where `end` < ?")
                val _result: Int
                try {
                    _stmt.bindLong(1, value)
                    // count(*) yields exactly one row, so the 0 fallback only covers a step that
                    // returns false. The count is narrowed from Long to Int.
                    _result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                } finally {
                    _stmt.close()
                }
                return _result
            }
            // Loads every exercise of one section, ordered by the backticked index column. The
            // result is an empty list, not null, when the section has no exercises.
            3 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("select * from followalongexercise where section_id = ? order by `index`")
                val _result: ArrayList<FollowAlongExercise>
                try {
                    _stmt.bindLong(1, value)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfSectionId = getColumnIndexOrThrow(_stmt, "section_id")
                    val _columnIndexOfIndex = getColumnIndexOrThrow(_stmt, "index")
                    val _columnIndexOfCatalogId = getColumnIndexOrThrow(_stmt, "catalogId")
                    val _columnIndexOfDurationExercise = getColumnIndexOrThrow(_stmt, "durationExercise")
                    val _columnIndexOfDurationPause = getColumnIndexOrThrow(_stmt, "durationPause")
                    _result = ArrayList()
                    // Each step maps one row, so the list keeps the order given by the SQL ORDER
                    // BY.
                    while (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpSectionId = _stmt.getLong(_columnIndexOfSectionId)
                        // Index, catalog id and exercise duration are narrowed from Long to Int.
                        val _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
                        val _tmpCatalogId = _stmt.getLong(_columnIndexOfCatalogId).toInt()
                        val _tmpDurationExercise = _stmt.getLong(_columnIndexOfDurationExercise).toInt()
                        // The isNull check comes first so that a NULL column becomes a Kotlin null
                        // and then falls into the empty-array case below.
                        val _tmpPauseText: String? = if (_stmt.isNull(_columnIndexOfDurationPause)) {
                            null
                        } else {
                            _stmt.getText(_columnIndexOfDurationPause)
                        }
                        // Pauses are stored as a comma separated list of ints
                        val _tmpDurationPause: IntArray
                        // NULL text and empty text both give an empty array. Otherwise "30,15,45"
                        // becomes [30, 15, 45]. Parts are not trimmed, so "30, 15" or a trailing
                        // comma makes toInt throw NumberFormatException. That exception leaves
                        // invoke after the finally block has closed the statement.
                        if (_tmpPauseText != null && _tmpPauseText.length != 0) {
                            val _parts = _tmpPauseText.split(',')
                            // The array is sized to the part count, so part i fills slot i and the
                            // order of the text is kept.
                            _tmpDurationPause = IntArray(_parts.size)
                            val _size = _parts.size
                            for (_i in 0 until _size) {
                                _tmpDurationPause[_i] = _parts[_i].toInt()
                            }
                        } else {
                            _tmpDurationPause = IntArray(0)
                        }
                        _result.add(
                            FollowAlongExercise(
                                _tmpId,
                                _tmpSectionId,
                                _tmpIndex,
                                _tmpCatalogId,
                                _tmpDurationExercise,
                                _tmpDurationPause,
                            )
                        )
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            // Loads one workout by id and returns null when no row matches.
            4 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("select * from followalongworkout where id = ?")
                var _result: FollowAlongWorkout? = null
                try {
                    _stmt.bindLong(1, value)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfEmoji = getColumnIndexOrThrow(_stmt, "emoji")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfMuscleRegion = getColumnIndexOrThrow(_stmt, "muscleRegion")
                    val _columnIndexOfDifficulty = getColumnIndexOrThrow(_stmt, "difficulty")
                    val _columnIndexOfEquipment = getColumnIndexOrThrow(_stmt, "equipment")
                    val _columnIndexOfTotalTime = getColumnIndexOrThrow(_stmt, "totalTime")
                    val _columnIndexOfExerciseCount = getColumnIndexOrThrow(_stmt, "exerciseCount")
                    val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
                    val _columnIndexOfResourceId = getColumnIndexOrThrow(_stmt, "resourceId")
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpEmoji = _stmt.getText(_columnIndexOfEmoji)
                        // Category, muscle region, difficulty and equipment are stored as text and
                        // converted by the parse functions of the aliased converters. What happens
                        // for text they do not recognise is decided there.
                        val _tmpCategory = FollowAlongConverters.parseCategory(_stmt.getText(_columnIndexOfCategory))
                        val _tmpMuscleRegion = FollowAlongConverters.parseMuscleRegion(_stmt.getText(_columnIndexOfMuscleRegion))
                        val _tmpDifficulty = FollowAlongConverters.parseDifficulty(_stmt.getText(_columnIndexOfDifficulty))
                        val _tmpEquipment = FollowAlongConverters.parseEquipment(_stmt.getText(_columnIndexOfEquipment))
                        val _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime).toInt()
                        val _tmpExerciseCount = _stmt.getLong(_columnIndexOfExerciseCount).toInt()
                        // isVisible is stored as an integer; any nonzero value maps to true and 0
                        // maps to false.
                        val _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                        val _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        _result = FollowAlongWorkout(
                            _tmpId,
                            _tmpTitle,
                            _tmpEmoji,
                            _tmpCategory,
                            _tmpMuscleRegion,
                            _tmpDifficulty,
                            _tmpEquipment,
                            _tmpTotalTime,
                            _tmpExerciseCount,
                            _tmpIsVisible,
                            _tmpResourceId,
                        )
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            // Runs the same workout query with the same row mapping as kind 4. A change to the
            // followalongworkout columns or to the constructor must be made in both branches to
            // keep them returning equal objects.
            5 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("select * from followalongworkout where id = ?")
                var _result: FollowAlongWorkout? = null
                try {
                    _stmt.bindLong(1, value)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfEmoji = getColumnIndexOrThrow(_stmt, "emoji")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfMuscleRegion = getColumnIndexOrThrow(_stmt, "muscleRegion")
                    val _columnIndexOfDifficulty = getColumnIndexOrThrow(_stmt, "difficulty")
                    val _columnIndexOfEquipment = getColumnIndexOrThrow(_stmt, "equipment")
                    val _columnIndexOfTotalTime = getColumnIndexOrThrow(_stmt, "totalTime")
                    val _columnIndexOfExerciseCount = getColumnIndexOrThrow(_stmt, "exerciseCount")
                    val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
                    val _columnIndexOfResourceId = getColumnIndexOrThrow(_stmt, "resourceId")
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpEmoji = _stmt.getText(_columnIndexOfEmoji)
                        val _tmpCategory = FollowAlongConverters.parseCategory(_stmt.getText(_columnIndexOfCategory))
                        val _tmpMuscleRegion = FollowAlongConverters.parseMuscleRegion(_stmt.getText(_columnIndexOfMuscleRegion))
                        val _tmpDifficulty = FollowAlongConverters.parseDifficulty(_stmt.getText(_columnIndexOfDifficulty))
                        val _tmpEquipment = FollowAlongConverters.parseEquipment(_stmt.getText(_columnIndexOfEquipment))
                        val _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime).toInt()
                        val _tmpExerciseCount = _stmt.getLong(_columnIndexOfExerciseCount).toInt()
                        val _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                        val _tmpResourceId = _stmt.getText(_columnIndexOfResourceId)
                        _result = FollowAlongWorkout(
                            _tmpId,
                            _tmpTitle,
                            _tmpEmoji,
                            _tmpCategory,
                            _tmpMuscleRegion,
                            _tmpDifficulty,
                            _tmpEquipment,
                            _tmpTotalTime,
                            _tmpExerciseCount,
                            _tmpIsVisible,
                            _tmpResourceId,
                        )
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            // Loads the sections of one workout in index order. The result is an empty list when
            // the workout has none.
            6 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("select * from section where workout_id = ? order by `index`")
                val _result: ArrayList<Section>
                try {
                    _stmt.bindLong(1, value)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfWorkoutId = getColumnIndexOrThrow(_stmt, "workout_id")
                    val _columnIndexOfIndex = getColumnIndexOrThrow(_stmt, "index")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfRepetitions = getColumnIndexOrThrow(_stmt, "repetitions")
                    _result = ArrayList()
                    while (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpWorkoutId = _stmt.getLong(_columnIndexOfWorkoutId)
                        val _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
                        // Section type is stored as text and turned into its typed form by
                        // parseSectionType.
                        val _tmpType = FollowAlongConverters.parseSectionType(_stmt.getText(_columnIndexOfType))
                        // Repetitions are narrowed from Long to Int like the index above.
                        val _tmpRepetitions = _stmt.getLong(_columnIndexOfRepetitions).toInt()
                        _result.add(Section(_tmpId, _tmpWorkoutId, _tmpIndex, _tmpType, _tmpRepetitions))
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
            // Runs the frame request's callback with the stored value and hands its outcome to the
            // waiting continuation.
            7 -> {
                val request = o as FrameRequest
                val callback = request.callback
                // The callback runs only when both the callback and the continuation are present.
                // If either is null, nothing runs, no continuation is resumed, and Unit is
                // returned.
                if (callback != null) {
                    val continuation = request.continuation
                    if (continuation != null) {
                        // runCatching turns a throw from the callback into a failed Result. The
                        // continuation then resumes with that exception instead of the exception
                        // leaving invoke.
                        val result = runCatching { callback(value) }
                        continuation.resumeWith(result)
                    }
                }
                return Unit
            }
            8 -> {
                // Prepares an outline drawing inside a draw cache, using half the width as the
                // radius. For a 48 wide area the radius is 24.
                val scope = o as CacheDrawScope
                val radius = scope.size.width / 2.0f
                val outline = CommonFunctions.buildOutline(scope, radius)
                // The stored value is the only input that varies the filter from call to call; the
                // 5 is passed alongside it unchanged.
                val colorFilter = o_2(5, value)
                // The outline and filter are built in the cache scope, where Compose reruns the
                // block only when the cache is invalidated. The returned DrawResult draws behind
                // the content using the prepared values.
                return scope.onDrawBehind(OutlineDrawBlock(radius, outline, colorFilter, 1))
            }
            9 -> {
                // Publishes selection handle info in semantics. It describes a cursor handle at
                // the stored position, anchored in the middle, with the final flag set to true.
                val receiver = o as SemanticsPropertyReceiver
                val key = SelectionKeys.handleInfo
                val handle = HandleType.Cursor
                val anchor = HandleAnchor.Middle
                val position = value
                // Setting the key replaces any handle info already set on this receiver.
                receiver.set(key, HandleInfo(handle, position, anchor, true))
                return Unit
            }
            // Kinds 10 through 14 pass the value and the cast argument to helper functions and
            // return their results unchanged.
            10 -> return AvatarIconKt.h(value, o as DrawScope)
            11 -> return HelpCenterLoadingScreenKt.c(value, o as Context)
            12 -> return TeamPresenceComponentKt.b(value, o as CacheDrawScope)
            13 -> return TeamPresenceComponentKt.a(value, o as LayoutCoordinates)
            14 -> return TextBlockKt.g(value, o as DrawScope)
            // Returns the stored value boxed as Any? without reading the argument, which may
            // therefore be anything, including null.
            15 -> return value
            // Loads work specs enqueued at or after the value whose state code is 2, 3 or 5,
            // newest first. With value 5000, a row enqueued at 5000 is included and one at 4999 is
            // not.
            16 -> {
                val _connection = o as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                val _result: ArrayList<WorkSpec>
                try {
                    _stmt.bindLong(1, value)
                    // All column lookups happen before the first step, so a table missing any of
                    // these columns throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerClassName = getColumnIndexOrThrow(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName = getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput = getColumnIndexOrThrow(_stmt, "input")
                    val _columnIndexOfOutput = getColumnIndexOrThrow(_stmt, "output")
                    val _columnIndexOfInitialDelay = getColumnIndexOrThrow(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration = getColumnIndexOrThrow(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration = getColumnIndexOrThrow(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount = getColumnIndexOrThrow(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy = getColumnIndexOrThrow(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration = getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime = getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration = getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt = getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground = getColumnIndexOrThrow(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy = getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount = getColumnIndexOrThrow(_stmt, "period_count")
                    val _columnIndexOfGeneration = getColumnIndexOrThrow(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride = getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration = getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason = getColumnIndexOrThrow(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag = getColumnIndexOrThrow(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions = getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType = getColumnIndexOrThrow(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequest = getColumnIndexOrThrow(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging = getColumnIndexOrThrow(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle = getColumnIndexOrThrow(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow = getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow = getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay = getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay = getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers = getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                    _result = ArrayList()
                    while (_stmt.step()) {
                        // Work spec ids are read as text, unlike the numeric ids in the app's own
                        // tables above.
                        val _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpState = d4_2.E(_stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInputBlob = _stmt.getBlob(_columnIndexOfInput)
                        Data.EMPTY
                        // The input and output blobs are each decoded into work Data by
                        // dataFromBytes.
                        val _tmpInput = CommonFunctions.dataFromBytes(_tmpInputBlob)
                        val _tmpOutput = CommonFunctions.dataFromBytes(_stmt.getBlob(_columnIndexOfOutput))
                        val _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        // Run attempt count, period count, generation, override generation and
                        // stop reason are all narrowed from Long to Int.
                        val _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy = d4_2.B(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
                        val _tmpOutOfQuotaPolicy = d4_2.D(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                        // A NULL trace tag stays null rather than being read as text.
                        val _tmpTraceTag: String? = if (_stmt.isNull(_columnIndexOfTraceTag)) null else _stmt.getText(_columnIndexOfTraceTag)
                        // The backoff flag has three states. NULL becomes null, 0 becomes false,
                        // and any other number becomes true. Reading the column directly as a
                        // boolean would merge NULL into false.
                        val _tmpBackoffNumber: Int? = if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            null
                        } else {
                            _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        val _tmpBackoffOnSystemInterruptions: Boolean? = if (_tmpBackoffNumber != null) _tmpBackoffNumber != 0 else null
                        val _tmpRequiredNetworkType = d4_2.C(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        // The network request and content URI triggers are stored as blobs and
                        // decoded per row.
                        // Each requirement flag is stored as an integer; any nonzero value means
                        // the requirement applies.
                        val _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
                        val _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                        // Both trigger delays stay as raw Long values, in the units they were
                        // stored in.
                        val _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers = d4_2.n(_stmt.getBlob(_columnIndexOfContentUriTriggers))
                        // Constraints takes its arguments by position, and the four requirement
                        // flags are adjacent Booleans. Swapping two of them still compiles but
                        // silently changes which requirement applies.
                        val _tmpConstraints = Constraints(
                            _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpTriggerContentUpdateDelay,
                            _tmpTriggerMaxContentDelay,
                            _tmpContentUriTriggers,
                        )
                        // The work spec is built from 25 positional arguments, many of them
                        // adjacent Long or Int values. The order must match the constructor
                        // exactly, because a swap between two timing fields would still compile.
                        _result.add(
                            model.WorkSpec(
                                _tmpId,
                                _tmpState,
                                _tmpWorkerClassName,
                                _tmpInputMergerClassName,
                                _tmpInput,
                                _tmpOutput,
                                _tmpInitialDelay,
                                _tmpIntervalDuration,
                                _tmpFlexDuration,
                                _tmpConstraints,
                                _tmpRunAttemptCount,
                                _tmpBackoffPolicy,
                                _tmpBackoffDelayDuration,
                                _tmpLastEnqueueTime,
                                _tmpMinimumRetentionDuration,
                                _tmpScheduleRequestedAt,
                                _tmpRunInForeground,
                                _tmpOutOfQuotaPolicy,
                                _tmpPeriodCount,
                                _tmpGeneration,
                                _tmpNextScheduleTimeOverride,
                                _tmpNextScheduleTimeOverrideGeneration,
                                _tmpStopReason,
                                _tmpTraceTag,
                                _tmpBackoffOnSystemInterruptions,
                            )
                        )
                    }
                } finally {
                    _stmt.close()
                }
                // The list keeps the newest-first order from the query and is empty when no row
                // matches.
                return _result
            }
            else -> {
                (o as PreferenceEditor).set(PreferenceKeys.storedValue, value)
                // This return is reached for every kind outside 0 through 16, after the value has
                // been written under the stored preference key. Callers get null here, while the
                // other side-effect branches return Unit.
                return null
            }
        }
    }
}
