// Stand-in holder: Room's column lookup under the made-up name the decompiled DAO code calls.
package app.dbutil

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object Columns {
    fun requireIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
