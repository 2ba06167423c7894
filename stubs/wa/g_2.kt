// Stand-in for a library-internal class of androidx.sqlite's framework driver (the SQLiteOpenHelper
// it opens the file with), under the made-up name app.animation.compose.SwitchSupplier kind 2 names:
// (context, name, database holder, callback, allow data loss). The served
// FrameworkSQLiteOpenHelperFactory (wa.h_2) does the app's opening; this one only keeps the version.
package wa

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper

class g_2(
    context: Context,
    name: String?,
    @JvmField val holder: uc.c_2,
    @JvmField val callback: Any?,
    @JvmField val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, (callback as? SupportSQLiteOpenHelper.Callback)?.version ?: 1) {
    override fun onCreate(db: SQLiteDatabase) {
        holder.a = db
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        holder.a = db
    }
}
