// Kotlin names for the androidx.sqlite driver types that the decompiled DAO code calls ua.*.
package ua

typealias a_2 = androidx.sqlite.SQLiteConnection
