// Kotlin name for Room's upsert adapter that the decompiled DAO code calls ji.Executor2.
package ji

typealias Executor2 = androidx.room.EntityUpsertAdapter<Any>
