// Stand-in: the framework database open helper (FrameworkSQLiteOpenHelper, internal to
// androidx.sqlite) under a made-up name: it keeps its configuration; the database file lives in
// the app's database folder (or the no-backup folder).
package app.sessionimpl

import android.content.Context
import app.session.ClosableSession
import java.io.File

class ConnectionSession(
    @JvmField val context: Context,
    override val databaseName: String?,
    @JvmField val callback: Any?,
    @JvmField val noBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean,
) : ClosableSession {
    /** The database file, null for an in-memory database. */
    val file: File?
        get() = databaseName?.let {
            if (noBackupDirectory) File(context.noBackupFilesDir, it) else context.getDatabasePath(it)
        }

    override fun close() {}
}
