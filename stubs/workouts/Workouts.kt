// Stand-in: the store of finished workouts that MixedHandler's history kind reads for a time range
// (kept in memory on this machine): the store, its database and dao, the range query.
package workouts

import android.content.Context

class WorkoutDatabase {
    @JvmField val records = ArrayList<workoutdata.WorkoutRecord>()
}

class WorkoutDao(@JvmField val database: WorkoutDatabase)

class WorkoutStore(context: Context) {
    @JvmField val database = WorkoutDatabase()

    companion object {
        @JvmField
        var instance: WorkoutStore? = null
    }
}

/** The workouts that ended within start..end (epoch millis, inclusive). */
class RangeQuery(@JvmField val kind: Int, @JvmField val start: Long, @JvmField val end: Long) {
    fun run(database: Any?): List<workoutdata.WorkoutRecord> =
        (database as WorkoutDatabase).records.filter { it.endMillis in start..end }
}
