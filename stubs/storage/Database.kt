// Stand-in: the pieces of Room's connection manager that onboarding2.TaskHolder kind 11 (open a
// database once, then tell its open handler) uses, under made-up names.
package storage

/** An open database connection. */
interface Connection

/** Builds the first connection in a transaction. */
class OpenBlock(@JvmField val database: Database, @JvmField val holder: Any?, @JvmField val continuation: Any?)

abstract class Database {
    /** Told about the first connection. */
    fun interface OpenHandler {
        fun handle(connection: Connection)
    }

    fun interface TransactionRunner {
        suspend fun run(block: OpenBlock): Any?
    }

    abstract val openHandler: OpenHandler

    abstract fun getTransactionRunner(): TransactionRunner

    abstract fun openConnection(readOnly: Boolean): Connection

    companion object {
        @JvmStatic
        fun open(database: Database, readOnly: Boolean): Any? = database.openConnection(readOnly)
    }
}
