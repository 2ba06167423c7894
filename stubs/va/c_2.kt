// Kotlin name for androidx.sqlite's SupportSQLiteOpenHelper under a made-up name.
package va

typealias c_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
