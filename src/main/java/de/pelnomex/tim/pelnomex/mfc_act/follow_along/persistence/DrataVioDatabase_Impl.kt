/*
 * Defines a Room database over five follow-along tables. It builds the open helper and an
 * invalidation tracker for those tables. It declares no migrations and no auto-migration specs,
 * and lists the two DAO classes, each with no type converters. Each DAO is created on first use
 * through a lazy holder and is then reused.
 */
package de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence

import dratavio.DrataVioOpenHelper
import app.ralbetix.DrataVioRepository
import app.ralbetix.ServiceFactory
import app.ralbetix.WorkoutPlannerBundle
import androidx.room.RoomOpenDelegate as c0_2
import androidx.room.InvalidationTracker as i_2
import kotlin.reflect.KClass

class DrataVioDatabase_Impl() : DrataVioDatabase() {
  /**
   * Each holder calls ServiceFactory with its own index (0 or 1) on the first read of value.
   * Kotlin's lazy synchronizes that first read by default, so callers share one instance per DAO.
   */
  @JvmField
  val drataVioDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 0))
  @JvmField
  val workoutDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 1))

  override fun g(): c0_2 {
    return DrataVioOpenHelper(this)
  }

  override fun f(): i_2 {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // The tracker gets no shadow tables and no views. Its table list must stay the same as the one
    // that d() clears.
    return i_2(this, _shadowTablesMap, _viewTables, "section", "followalongexercise", "followalongcatalogexercise", "followalongsession", "followalongworkout")
  }

  /**
   * Ignores the spec map it is given and returns an empty list, so the database has no migrations.
   */
  override fun e(
    autoMigrationSpecs: LinkedHashMap<Any, Any>,
  ): List<Any> {
    val _migrations: ArrayList<Any> = arrayListOf()
    return _migrations
  }

  override fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(DrataVioRepository::class, emptyList())
    _typeConvertersMap.put(WorkoutPlannerBundle::class, emptyList())
    return _typeConvertersMap
  }

  override fun k(): Set<Any> {
    val _autoMigrationSpecsSet: LinkedHashSet<Any> = LinkedHashSet<Any>()
    return _autoMigrationSpecsSet
  }

  // Clears all tables of this database
  override fun d() {
    val tableNames = arrayOf("section", "followalongexercise", "followalongcatalogexercise", "followalongsession",
        "followalongworkout")
    a()
    b()
    clearTables(*tableNames)
  }

  override fun getSectionDao(): WorkoutPlannerBundle {
    return workoutDaoLazy.value as WorkoutPlannerBundle
  }

  override fun getDrataVioDao(): DrataVioRepository {
    return drataVioDaoLazy.value as DrataVioRepository
  }
}
