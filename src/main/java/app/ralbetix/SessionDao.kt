package app.ralbetix

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.health.util.HealthUtils
import app.teldavo.DrataVioSession
import app.ui3.LambdaDispatcher

// The session DAO of the follow-along database (WorkoutPlannerBundle): the writes and reads that
// DrataVioRepository2 calls. Each runs in its own transaction on the database's connection pool.

/** Stores a new session or overwrites the one with the same local id; returns the local id. */
suspend fun WorkoutPlannerBundle.upsertSession(session: DrataVioSession): Long =
    HealthUtils.runInTransactionWithRetry(database, false, true) { connection: SQLiteConnection -> planner.upsertAndReturnId(connection, session) }

/** Overwrites the stored session with the same local id (after an upload: its server id). */
suspend fun WorkoutPlannerBundle.updateSession(session: DrataVioSession) {
    HealthUtils.runInTransactionWithRetry<Any>(database, false, true, DrataVioSessionAction(this, session, 0))
}

/** Sessions that were never uploaded (server id 0). */
suspend fun WorkoutPlannerBundle.getUnsyncedSessions(): List<DrataVioSession> =
    HealthUtils.runInTransactionWithRetry(database, true, false, LambdaDispatcher(16))

/** Replaces every stored session by [sessions] (the server's list), in one transaction. */
suspend fun WorkoutPlannerBundle.replaceSessions(sessions: List<DrataVioSession>) {
    HealthUtils.runInTransactionWithRetry<Any>(database, false, true) { connection: SQLiteConnection ->
        connection.execSQL("DELETE FROM `followalongsession`")
        for (session in sessions) {
            sectionFactory.insert(connection, session)
        }
    }
}
