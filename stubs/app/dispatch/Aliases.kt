// Kotlin name for the androidx.sqlite connection that the decompiled DAO code calls app.dispatch.Connection.
package app.dispatch

typealias Connection = androidx.sqlite.SQLiteConnection
