// app.schema.RoomStatement: the SQLite statement that Room's generated code reads columns from.
package app.schema

typealias RoomStatement = androidx.sqlite.SQLiteStatement
