/*
 * Creates, drops and opens the follow-along database for Room. createAllTables runs the table and
 * index statements, then records the identity hash in room_master_table. onOpen turns on foreign
 * keys for each connection and starts the invalidation tracker. Schema validation returns success
 * every time, so a changed table shape is not detected here.
 */
package dratavio

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence.DrataVioDatabase_Impl

/**
 * Schema of "follow_along_data.db", version 1: workouts, their sections and exercises, the exercise
 * catalog and the finished sessions. Sections and exercises go with their workout (ON DELETE
 * CASCADE), so storing a workout again replaces its old sections.
 */
class DrataVioOpenHelper(private val database: DrataVioDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // Runs the statements in array order, so each parent table is created before the table
        // whose foreign key points at it.
        for (sql in CREATE) {
            connection.execSQL(sql)
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the hash; INSERT OR REPLACE keeps a single row there when the tables are
        // created again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // TABLES lists child tables before their parents; IF EXISTS lets this run when some tables
        // were never created.
        for (table in TABLES) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    companion object {
        // Written into room_master_table and passed to the RoomOpenDelegate constructor as both of
        // its hashes.
        const val IDENTITY_HASH = "follow_along_data_v1"

        val TABLES = arrayOf("followalongexercise", "section", "followalongworkout", "followalongcatalogexercise", "followalongsession")

        // followalongsession has no foreign key to followalongworkout, so sessions stay when their
        // workout is deleted or replaced.
        private val CREATE = arrayOf(
            "CREATE TABLE IF NOT EXISTS `followalongworkout` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `emoji` TEXT NOT NULL, `category` TEXT NOT NULL, `muscleRegion` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `equipment` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `exerciseCount` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `resourceId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `repetitions` INTEGER NOT NULL, FOREIGN KEY(`workout_id`) REFERENCES `followalongworkout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_section_workout_id` ON `section` (`workout_id`)",
            "CREATE TABLE IF NOT EXISTS `followalongexercise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `catalogId` INTEGER NOT NULL, `durationExercise` INTEGER NOT NULL, `durationPause` TEXT NOT NULL, FOREIGN KEY(`section_id`) REFERENCES `section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_followalongexercise_section_id` ON `followalongexercise` (`section_id`)",
            "CREATE TABLE IF NOT EXISTS `followalongcatalogexercise` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `primaryMover` TEXT NOT NULL, `equipment` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `resourceId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `followalongsession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `workoutId` INTEGER NOT NULL)",
        )
    }
}
