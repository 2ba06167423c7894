package de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence

import dratavio.DrataVioOpenHelper
import app.ralbetix.DrataVioRepository
import app.ralbetix.ServiceFactory
import app.ralbetix.WorkoutPlannerBundle
import ga.a_2
import ka.c0_2
import app.callbacks.i_2
import app.callbacks.y_2
import kotlin.reflect.KClass

class DrataVioDatabase_Impl() : DrataVioDatabase() {
  /**
   * Each DAO is built once, on first access, and then reused; the two lazies differ only in the
   * index passed to ServiceFactory.
   */
  @JvmField
  val drataVioDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 0))
  @JvmField
  val workoutDaoLazy: Lazy<Any> = lazy(ServiceFactory(this, 1))

  override fun g(): c0_2 {
    return DrataVioOpenHelper(this)
  }

  override fun f(): i_2 {
    val _shadowTablesMap: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    val _viewTables: LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()
    // These five table names must stay in step with the list in d(); add or rename a table in both
    // places.
    return i_2(this, _shadowTablesMap, _viewTables, "Section", "DrataVioExercise", "DrataVioCatalogExercise", "DrataVioSession", "DrataVioWorkout")
  }

  override fun e(
    autoMigrationSpecs: LinkedHashMap<Any, Any>,
  ): List<Any> {
    // No migrations are supplied, so this list is always empty.
    val _migrations: ArrayList<Any> = arrayListOf()
    return _migrations
  }

  override fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Both DAO types are registered with no type converters.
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
    // Same five tables as in f().
    val tableNames = arrayOf("Section", "DrataVioExercise", "DrataVioCatalogExercise", "DrataVioSession",
        "DrataVioWorkout")
    a()
    b()
    y_2.k0(a_2(this, tableNames, null, 6))
  }

  override fun getSectionDao(): WorkoutPlannerBundle {
    // The cast throws ClassCastException if this lazy yields any other type.
    return workoutDaoLazy.value as WorkoutPlannerBundle
  }

  override fun getDrataVioDao(): DrataVioRepository {
    return drataVioDaoLazy.value as DrataVioRepository
  }
}
