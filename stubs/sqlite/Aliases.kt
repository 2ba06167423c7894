// Kotlin names (names.md R1): the SQLite driver types that WorkManager's queries (WorkSpecQueries)
// call sqlite.Connection and sqlite.RoomStatement.
package sqlite

typealias Connection = androidx.sqlite.SQLiteConnection
typealias RoomStatement = androidx.sqlite.SQLiteStatement
