// Stand-in: a database open-helper configuration (SupportSQLiteOpenHelper.Configuration) under a
// made-up name: context, database name, callback and the two flags.
package de.pelnomex.tim.pelnomex.mfc_act.helpers

class RequestArgs(
    @JvmField val context: Any?,
    @JvmField val name: Any?,
    @JvmField val callback: Any?,
    @JvmField val noBackupDirectory: Boolean,
    @JvmField val allowDataLoss: Boolean,
)
