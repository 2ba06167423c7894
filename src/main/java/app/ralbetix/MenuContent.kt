package app.ralbetix

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.teldavo.DrataVioSession
import app.teldavo.Exercise2
import app.teldavo.Section

/**
 * Insert statements of the follow-along database: kind 0 and 1 store a session (1 is the insert half
 * of the session upsert), kind 2 a section and kind 3 a section's exercise. Section and exercise ids
 * of 0 let SQLite pick the next id.
 */
class MenuContent(private val kind: Int) : EntityInsertAdapter<Any>() {

    constructor(kind: Int, repository: DrataVioRepository) : this(kind)

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `followalongsession` (`id`,`serverId`,`start`,`end`,`duration`,`workoutId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        1 -> "INSERT INTO `followalongsession` (`id`,`serverId`,`start`,`end`,`duration`,`workoutId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        2 -> "INSERT OR ABORT INTO `section` (`id`,`workout_id`,`index`,`type`,`repetitions`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR ABORT INTO `followalongexercise` (`id`,`section_id`,`index`,`catalogId`,`durationExercise`,`durationPause`) VALUES (nullif(?, 0),?,?,?,?,?)"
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
            }
            2 -> {
                val section = entity as Section
                statement.bindLong(1, section.id)
                statement.bindLong(2, section.workoutId)
                statement.bindLong(3, section.index.toLong())
                statement.bindText(4, section.type.name)
                statement.bindLong(5, section.repetitions.toLong())
            }
            else -> {
                val exercise = entity as Exercise2
                statement.bindLong(1, exercise.id)
                statement.bindLong(2, exercise.sectionId)
                statement.bindLong(3, exercise.index.toLong())
                statement.bindLong(4, exercise.catalogId.toLong())
                statement.bindLong(5, exercise.durationExercise.toLong())
                // pauses as a comma separated list, the form the exercise query reads back
                statement.bindText(6, exercise.durationPause.joinToString(","))
            }
        }
    }
}
