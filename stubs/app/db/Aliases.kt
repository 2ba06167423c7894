// Kotlin name for the androidx.sqlite connection that the decompiled DAO code calls app.db.DbConnection.
package app.db

typealias DbConnection = androidx.sqlite.SQLiteConnection
