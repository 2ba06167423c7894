package app.ralbetix

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.teldavo.DrataVioSession
import app.teldavo.Workout

/**
 * Update and delete statements of the follow-along database: kind 0 and 1 update a session by its
 * local id (1 is the update half of the session upsert), kind 2 deletes a workout by id (its
 * sections and exercises go with it).
 */
class BundleSource(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `followalongsession` SET `id` = ?,`serverId` = ?,`start` = ?,`end` = ?,`duration` = ?,`workoutId` = ? WHERE `id` = ?"
        1 -> "UPDATE `followalongsession` SET `id` = ?,`serverId` = ?,`start` = ?,`end` = ?,`duration` = ?,`workoutId` = ? WHERE `id` = ?"
        else -> "DELETE FROM `followalongworkout` WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0, 1 -> {
                val session = entity as DrataVioSession
                statement.bindLong(1, session.localId)
                statement.bindLong(2, session.serverId)
                statement.bindLong(3, session.startTime)
                statement.bindLong(4, session.endTime)
                statement.bindLong(5, session.duration.toLong())
                statement.bindLong(6, session.workoutId)
                statement.bindLong(7, session.localId)
            }
            else -> statement.bindLong(1, (entity as Workout).id)
        }
    }
}
