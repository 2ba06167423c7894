/*
 * Runs one of 29 numbered behaviours, or a fallback, through a single one-argument function
 * object; the selector given at construction picks the behaviour. The branches fall into groups:
 * semantics callbacks that mark or set properties on a receiver, restorers that rebuild objects
 * from a saved list, small accessors on training data, and SQLite routines that read, count or
 * delete rows in the follow-along tables. Every branch casts its argument to the type it expects,
 * so each selector must be paired with the matching argument type. The class holds no state
 * besides the selector.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.platform.LocalContext
import androidx.sqlite.SQLiteConnection
import app.dispatch2.IntKey
import app.teldavo.DrataVioSession
import app.teldavo.Workout
import app.ralbetix.DrataVioRepository as DrataVioConverters
import app.glue.SemanticsHolder
import app.ui.theme.AnnotatedText
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.ui.theme.TextSavers as ValueResolver
import compose.CompositionOps
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.core.service.restful.cookie.PersistentCookieStore
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingHelper
import grid.StaggeredState
import java.net.HttpCookie
import node.NodeSemantics
import pager.PagerLambda
import pager.PagerPosition
import roomutil.Columns
import semantics.PropertyHelpers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticKeys

/**
 * Shared implementation of several single-argument lambdas; [x] selects which one runs.
 */
class LambdaDispatcher(@JvmField val x: Int) : (Any?) -> Any? {

    /**
     * Delegates to the primary constructor with the selector alone, so both constructors produce
     * the same dispatcher.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(x: Int, converters: DrataVioConverters) : this(x)

    /**
     * Every branch starts with a cast of p1, so an argument of the wrong type for the chosen
     * selector throws ClassCastException instead of returning a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any selector outside 0 to 28, negative ones included, reaches the else branch, which
        // also expects p1 to be an Int.
        return when (x) {
            // Only checks that the argument is a semantics receiver and returns Unit, changing
            // nothing on it.
            0 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            1 -> {
                // Selectors 1 and 2 run the same marking call, so either one can be handed to code
                // that expects this callback.
                PropertyHelpers.mark(p1 as SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                PropertyHelpers.mark(p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Stores Unit under the marker key, so the key's presence carries the meaning, not
                // its value.
                receiver.set(SemanticKeys.marker, Unit)
                Unit
            }
            4 -> {
                // The saved list must hold two Ints and then a Boolean, in that order, matching
                // the PickerState constructor; a shorter list throws IndexOutOfBoundsException.
                val list = p1 as List<*>
                PickerState(list[0] as Int, list[1] as Int, list[2] as Boolean)
            }
            5 -> {
                val trainingDay = p1 as TrainingDay
                // Returns the time value of the day's finish date, not the date object itself.
                trainingDay.finishDate.time
            }
            6 -> {
                // The lookup yields null when the context chain contains no Activity; for example,
                // an application context that is not a ContextWrapper stops the loop at once.
                val scope = p1 as CompositionLocalMap
                // Walks the wrapper chain of the local context up to the hosting activity.
                var context: Context? = CompositionOps.readLocal(scope, LocalContext) as Context?
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    // The Activity check sits inside the loop because Activity is itself a
                    // ContextWrapper; testing it first stops the walk at the nearest activity.
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                activity
            }
            7 -> {
                // Rebuilds the staggered state from two saved IntArrays, taken from positions 0
                // and 1 in that order.
                val list = p1 as List<*>
                StaggeredState(list[0] as IntArray, list[1] as IntArray)
            }
            8 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            9 -> {
                // Deactivates the holder before asking NodeSemantics to invalidate it, so the
                // invalidation sees the inactive state; the branch then returns false.
                val holder = p1 as SemanticsHolder
                holder.active = false
                NodeSemantics.invalidate(holder)
                false
            }
            // Key building for the cookie is left to PersistentCookieStore.cookieKey.
            10 -> PersistentCookieStore.cookieKey(p1 as HttpCookie)
            11 -> {
                val muscle = p1 as Muscle
                // Maps a muscle to its germanName text.
                muscle.germanName
            }
            12 -> {
                val trainingDay = p1 as TrainingDay
                TrainingHelper.dayMetric(trainingDay)
            }
            13 -> {
                val trainingWeek = p1 as TrainingWeek
                // Returns the week's own list of training days.
                trainingWeek.trainingDayList
            }
            14 -> {
                val trainingDay = p1 as TrainingDay
                TrainingHelper.dayMetric(trainingDay)
            }
            15 -> {
                val connection = p1 as SQLiteConnection
                // Rows come newest first by end time, and the single placeholder caps how many are
                // returned.
                val statement = connection.prepare("select * from followalongsession order by `end` desc limit ?")
                // With the limit bound to 8, a table of 20 sessions yields only the 8 with the
                // largest end values.
                val limit = 8L
                try {
                    statement.bindLong(1, limit)
                    // Column positions are looked up once by name before the loop, so a select *
                    // whose column order changes still maps correctly; a missing column throws
                    // here.
                    val idIndex = Columns.indexOrThrow(statement, "id")
                    val serverIdIndex = Columns.indexOrThrow(statement, "serverId")
                    val startIndex = Columns.indexOrThrow(statement, "start")
                    val endIndex = Columns.indexOrThrow(statement, "end")
                    val durationIndex = Columns.indexOrThrow(statement, "duration")
                    val workoutIdIndex = Columns.indexOrThrow(statement, "workoutId")
                    val sessions = ArrayList<DrataVioSession>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val serverId = statement.getLong(serverIdIndex)
                        val start = statement.getLong(startIndex)
                        val end = statement.getLong(endIndex)
                        // toInt keeps only the low 32 bits, so a stored duration outside the Int
                        // range wraps.
                        val duration = statement.getLong(durationIndex).toInt()
                        val workoutId = statement.getLong(workoutIdIndex)
                        sessions.add(DrataVioSession(id, serverId, start, end, duration, workoutId))
                    }
                    sessions
                } finally {
                    // The finally block closes the statement even when a column lookup or a step
                    // throws, so the prepared statement is released on every path.
                    statement.close()
                }
            }
            16 -> {
                val connection = p1 as SQLiteConnection
                // Selects every session whose serverId is 0, with no limit and no ordering.
                val statement = connection.prepare("select * from followalongsession where serverId = 0")
                try {
                    val idIndex = Columns.indexOrThrow(statement, "id")
                    val serverIdIndex = Columns.indexOrThrow(statement, "serverId")
                    val startIndex = Columns.indexOrThrow(statement, "start")
                    val endIndex = Columns.indexOrThrow(statement, "end")
                    val durationIndex = Columns.indexOrThrow(statement, "duration")
                    val workoutIdIndex = Columns.indexOrThrow(statement, "workoutId")
                    val sessions = ArrayList<DrataVioSession>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val serverId = statement.getLong(serverIdIndex)
                        val start = statement.getLong(startIndex)
                        val end = statement.getLong(endIndex)
                        val duration = statement.getLong(durationIndex).toInt()
                        val workoutId = statement.getLong(workoutIdIndex)
                        sessions.add(DrataVioSession(id, serverId, start, end, duration, workoutId))
                    }
                    sessions
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val connection = p1 as SQLiteConnection
                // Only the end column is selected, so index 0 reads it; the list comes back in
                // ascending order.
                val statement = connection.prepare("select `end` from followalongsession order by `end`")
                try {
                    val ends = ArrayList<Long>()
                    while (statement.step()) {
                        ends.add(statement.getLong(0))
                    }
                    ends
                } finally {
                    statement.close()
                }
            }
            18 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("select count(*) from followalongsession")
                try {
                    // A count query always yields one row, so the fallback 0 covers only a step
                    // that returns false.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            19 -> {
                val connection = p1 as SQLiteConnection
                // Counts rows in the workout table rather than the session table.
                val statement = connection.prepare("select count(*) from followalongworkout")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            20 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM followalongcatalogexercise")
                try {
                    // One step runs the whole DELETE; its Boolean result is dropped and Unit is
                    // returned.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            21 -> {
                val connection = p1 as SQLiteConnection
                // Only rows whose isVisible column equals 1 are read.
                val statement = connection.prepare("select * from followalongworkout where isVisible = 1")
                try {
                    val idIndex = Columns.indexOrThrow(statement, "id")
                    val titleIndex = Columns.indexOrThrow(statement, "title")
                    val emojiIndex = Columns.indexOrThrow(statement, "emoji")
                    val categoryIndex = Columns.indexOrThrow(statement, "category")
                    val muscleRegionIndex = Columns.indexOrThrow(statement, "muscleRegion")
                    val difficultyIndex = Columns.indexOrThrow(statement, "difficulty")
                    val equipmentIndex = Columns.indexOrThrow(statement, "equipment")
                    val totalTimeIndex = Columns.indexOrThrow(statement, "totalTime")
                    val exerciseCountIndex = Columns.indexOrThrow(statement, "exerciseCount")
                    val isVisibleIndex = Columns.indexOrThrow(statement, "isVisible")
                    val resourceIdIndex = Columns.indexOrThrow(statement, "resourceId")
                    val workouts = ArrayList<Workout>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val title = statement.getText(titleIndex)
                        val emoji = statement.getText(emojiIndex)
                        // The category, muscle region, difficulty and equipment texts are turned
                        // into typed values by the parse functions of the imported
                        // DrataVioRepository alias.
                        val category = DrataVioConverters.parseCategory(statement.getText(categoryIndex))
                        val muscleRegion = DrataVioConverters.parseMuscleRegion(statement.getText(muscleRegionIndex))
                        val difficulty = DrataVioConverters.parseDifficulty(statement.getText(difficultyIndex))
                        val equipment = DrataVioConverters.parseEquipment(statement.getText(equipmentIndex))
                        val totalTime = statement.getLong(totalTimeIndex).toInt()
                        val exerciseCount = statement.getLong(exerciseCountIndex).toInt()
                        // Any nonzero stored value reads as visible, so 1 and 2 both give true.
                        val isVisible = statement.getLong(isVisibleIndex).toInt() != 0
                        val resourceId = statement.getText(resourceIdIndex)
                        workouts.add(
                            Workout(id, title, emoji, category, muscleRegion, difficulty, equipment, totalTime, exerciseCount, isVisible, resourceId)
                        )
                    }
                    workouts
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val connection = p1 as SQLiteConnection
                // Reads every workout row without a visibility filter, mapping the columns the
                // same way as selector 21.
                val statement = connection.prepare("select * from followalongworkout")
                try {
                    val idIndex = Columns.indexOrThrow(statement, "id")
                    val titleIndex = Columns.indexOrThrow(statement, "title")
                    val emojiIndex = Columns.indexOrThrow(statement, "emoji")
                    val categoryIndex = Columns.indexOrThrow(statement, "category")
                    val muscleRegionIndex = Columns.indexOrThrow(statement, "muscleRegion")
                    val difficultyIndex = Columns.indexOrThrow(statement, "difficulty")
                    val equipmentIndex = Columns.indexOrThrow(statement, "equipment")
                    val totalTimeIndex = Columns.indexOrThrow(statement, "totalTime")
                    val exerciseCountIndex = Columns.indexOrThrow(statement, "exerciseCount")
                    val isVisibleIndex = Columns.indexOrThrow(statement, "isVisible")
                    val resourceIdIndex = Columns.indexOrThrow(statement, "resourceId")
                    val workouts = ArrayList<Workout>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val title = statement.getText(titleIndex)
                        val emoji = statement.getText(emojiIndex)
                        val category = DrataVioConverters.parseCategory(statement.getText(categoryIndex))
                        val muscleRegion = DrataVioConverters.parseMuscleRegion(statement.getText(muscleRegionIndex))
                        val difficulty = DrataVioConverters.parseDifficulty(statement.getText(difficultyIndex))
                        val equipment = DrataVioConverters.parseEquipment(statement.getText(equipmentIndex))
                        val totalTime = statement.getLong(totalTimeIndex).toInt()
                        val exerciseCount = statement.getLong(exerciseCountIndex).toInt()
                        val isVisible = statement.getLong(isVisibleIndex).toInt() != 0
                        val resourceId = statement.getText(resourceIdIndex)
                        workouts.add(
                            Workout(id, title, emoji, category, muscleRegion, difficulty, equipment, totalTime, exerciseCount, isVisible, resourceId)
                        )
                    }
                    workouts
                } finally {
                    statement.close()
                }
            }
            23 -> {
                val connection = p1 as SQLiteConnection
                // Clears the whole workout table in one step and returns Unit.
                val statement = connection.prepare("DELETE FROM followalongworkout")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            24 -> {
                // The saved list holds the page as an Int and the offset as a Float, at positions
                // 0 and 1.
                val list = p1 as List<*>
                val page = list[0] as Int
                val offset = list[1] as Float
                // The entire saved list, not only the two values read here, goes to a PagerLambda
                // with selector 0.
                PagerPosition(page, offset, PagerLambda(0, list))
            }
            // True for any argument that is not a Placeholder, null included.
            25 -> p1 !is Placeholder
            26 -> {
                val span = p1 as AnnotatedString.Range<*>
                // Formats the span as a half-open range: start 3 and end 7 give "[3, 7)".
                StringBuilder("[").append(span.start).append(", ").append(span.end).append(')').toString()
            }
            27 -> {
                val list = p1 as List<Any?>
                val first = list[0]
                // The restore function of styleSaver rebuilds each saved SpanStyle.
                val restore = ValueResolver.styleSaver.restore as (Any?) -> Any?
                val style = if (first == false || first == null) null else restore(first) as SpanStyle
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else restore(second) as SpanStyle
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else restore(third) as SpanStyle
                val fourth = list[3]
                val pressedStyle = if (fourth == false || fourth == null) null else restore(fourth) as SpanStyle
                TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            28 -> {
                val list = p1 as List<Any?>
                val second = list[1]
                // Slot 1 holds the saved item list, restored through listSaver unless it is false
                // or null; slot 0 must be a String.
                val items = if (second == false || second == null) null
                else (ValueResolver.listSaver.restore as (Any?) -> Any?)(second) as List<Any?>?
                val text = list[0] as String
                AnnotatedText(items, text)
            }
            else -> IntKey(p1 as Int)
        }
    }
}
