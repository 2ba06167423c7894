// Stand-in: androidx.sqlite's framework open helper under a made-up name, with the fields its
// callers read (x context, y name, z callback, A use the no-backup folder, B allow data loss on
// recovery); the helper itself is the served FrameworkSQLiteOpenHelperFactory's.
package wa

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class h_2(
    @JvmField val x: Context,
    @JvmField val y: String?,
    @JvmField val z: Any?,
    @JvmField val A: Boolean,
    @JvmField val B: Boolean,
) : SupportSQLiteOpenHelper {
    /** Write-ahead logging wanted (SwitchSupplier kind 2 sets it on the helper it opens). */
    @JvmField var D: Boolean = false

    private val delegate: SupportSQLiteOpenHelper by lazy {
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(x).name(y)
                .callback(z as SupportSQLiteOpenHelper.Callback)
                .noBackupDirectory(A).allowDataLossOnRecovery(B).build()
        )
    }

    override val databaseName: String? get() = y
    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = delegate.setWriteAheadLoggingEnabled(enabled)
    override val writableDatabase: SupportSQLiteDatabase get() = delegate.writableDatabase
    override val readableDatabase: SupportSQLiteDatabase get() = delegate.readableDatabase
    override fun close() = delegate.close()
}
