// Stand-in holder: Room's DBUtil.performSuspending under the made-up name that the follow-along DAO
// calls (HealthUtils.runInTransactionWithRetry). It hands on to the real function.
package app.health.util

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object HealthUtils {
    /** Runs [block] on a reader (or writer) connection of [db], in a transaction if asked. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> runInTransactionWithRetry(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: Any,
    ): R = performSuspending(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as R

    /** The blocking form (Room's DBUtil.performBlocking): WorkManager's cancel-all (SwitchRunnable). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> executeInTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Any): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as R

    /** The same without suspending (Room's DBUtil.performBlocking): runs [block] and returns its result. */
    @JvmStatic
    fun performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
