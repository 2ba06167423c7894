// Stand-in: a finished workout: its id, name and end time.
package workoutdata

data class WorkoutRecord(val id: Long, val name: String, val endMillis: Long)
