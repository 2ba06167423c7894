// Stand-in: androidx.room.RoomDatabase under the made-up name that the follow-along database and its
// DAOs use. The obfuscated members that DrataVioDatabase_Impl overrides hand on to Room's real ones.
package app.callbacks

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

abstract class Database : RoomDatabase() {
    /** createOpenDelegate */
    abstract fun g(): RoomOpenDelegate

    /** createInvalidationTracker */
    abstract fun f(): InvalidationTracker

    /** createAutoMigrations */
    abstract fun e(autoMigrationSpecs: LinkedHashMap<Any, Any>): List<Any>

    /** getRequiredTypeConverterClasses */
    abstract fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    /** getRequiredAutoMigrationSpecClasses */
    abstract fun k(): Set<Any>

    /** clearAllTables */
    abstract fun d()

    /** assertNotMainThread */
    fun a() = assertNotMainThread()

    /** assertNotSuspendingTransaction */
    fun b() = assertNotSuspendingTransaction()

    /** Deletes every row of the given tables (Room's performClear). */
    fun clearTables(vararg tableNames: String) = performClear(false, *tableNames)

    /** Room's internalInitInvalidationTracker, for the open delegate's onOpen. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createOpenDelegate(): RoomOpenDelegateMarker = g()

    override fun createInvalidationTracker(): InvalidationTracker = f()

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = e(LinkedHashMap<Any, Any>(autoMigrationSpecs)) as List<Migration>

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = l()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        k() as Set<KClass<out AutoMigrationSpec>>

    override fun clearAllTables() = d()

    /** clearAllTables under the name the logout (ActionClickListener kind 4) uses. */
    fun clearAll() = clearAllTables()
}
