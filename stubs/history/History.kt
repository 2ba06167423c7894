// Stand-ins: the history of a calendar: a finished plan day (its identifier and day) or a workout.
package history

/** Where the calendar's history comes from. */
interface HistoryModel

class TrainingEntry(@JvmField val identifier: Any?, @JvmField val day: Any?)

class WorkoutEntry(@JvmField val workout: workoutdata.WorkoutRecord)
