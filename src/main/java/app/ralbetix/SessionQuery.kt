/*
 * Runs a time-range query on followalongsession, receiving the connection as an untyped argument.
 * Kind 0 and kind 1 both bind startTime and endTime and close the statement in finally, so it is
 * released even if binding or reading throws. The argument's type has to suit the kind: an
 * SQLiteConnection for 0 and 1 and a j0_2 otherwise, or the cast throws.
 */
package app.ralbetix

import androidx.sqlite.SQLiteConnection
import app.teldavo.DrataVioSession
import app.util4.f_2
import io.intercom.android.sdk.tickets.f
import q.j0_2

// kind 0 lists the sessions in the range, kind 1 counts them, any other kind delegates to the ticket indicator
class SessionQuery(
    private val kind: Int,
    private val startTime: Long,
    private val endTime: Long
) : Function1<Any?, Any?> {
    override fun invoke(session: Any?): Any? = when (kind) {
        0 -> {
            // Both bounds are inclusive and the session must lie wholly inside the range, so for
            // the range 100 to 200 a session from 100 to 200 is listed, but one from 90 to 150 is
            // not; `end` is quoted because END is an SQL keyword.
            val statement = (session as SQLiteConnection).prepare("select * from followalongsession where start >= ? and `end` <= ?")
            val result = ArrayList<DrataVioSession>()
            try {
                statement.bindLong(1, startTime)
                statement.bindLong(2, endTime)
                // Column positions are looked up once before stepping and then reused for every
                // row.
                val idColumn = f_2.L(statement, "id")
                val serverIdColumn = f_2.L(statement, "serverId")
                val startColumn = f_2.L(statement, "start")
                val endColumn = f_2.L(statement, "end")
                val durationColumn = f_2.L(statement, "duration")
                val workoutIdColumn = f_2.L(statement, "workoutId")
                while (statement.step()) {
                    // Duration is read as a Long and narrowed to Int.
                    result.add(
                        DrataVioSession(
                            localId = statement.getLong(idColumn),
                            serverId = statement.getLong(serverIdColumn),
                            startTime = statement.getLong(startColumn),
                            endTime = statement.getLong(endColumn),
                            duration = statement.getLong(durationColumn).toInt(),
                            workoutId = statement.getLong(workoutIdColumn)
                        )
                    )
                }
                // An empty range gives an empty list, not null.
                result
            } finally {
                statement.close()
            }
        }
        1 -> {
            val statement = (session as SQLiteConnection).prepare("select count(*) from followalongsession where start >= ? and `end` <= ?")
            try {
                statement.bindLong(1, startTime)
                statement.bindLong(2, endTime)
                // count(*) always yields exactly one row, so the 0 fallback applies only if step
                // returns false.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        else -> {
            f(startTime, endTime, session as j0_2)
        }
    }
}
