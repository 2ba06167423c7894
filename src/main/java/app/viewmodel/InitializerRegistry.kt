package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import de.talmeria.common.data.training.Muscle

import app.tokens.RunToken

import app.muscle.volume.VolumeSets

import app.work.ScheduleRequest

import kotlin.reflect.KClass

class InitializerRegistry(i: Int) {
    val map: MutableMap<Any, Any>

    init {
        map = LinkedHashMap<Any, Any>()
    }

    /** The muscle loads that [addMuscleLoad] collected, typed (a muscle's actual and planned sets). */
    @Suppress("UNCHECKED_CAST")
    val muscleLoads: Map<Muscle, VolumeSets>
        get() = map as Map<Muscle, VolumeSets>

    fun addMuscleLoad(muscle: Muscle, float: Float, float2: Float) {
        // A muscle without an entry gets a new VolumeSets; both loads are added to what the entry
        // already holds.
        var volumeSets = this.map[muscle] as VolumeSets?
        if (volumeSets != null) {
        } else {
            volumeSets = VolumeSets()
        }
        volumeSets.actual += float
        volumeSets.planned += float2
        map[muscle] = volumeSets
    }

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // A class can be registered only once; a second registration throws instead of replacing
        // the first.
        if (map.containsKey(clazz)) {
            throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: ${clazz.simpleName}.")
        }
        map[clazz] = ViewModelInitializer(clazz, initializer)
    }

    fun buildFactory(): InitializerViewModelFactory {
        // Every value must be a ViewModelInitializer, and the factory receives them in insertion
        // order.
        @Suppress("UNCHECKED_CAST")
        val array = (map.values as Collection<ViewModelInitializer<*>>).toTypedArray()
        return InitializerViewModelFactory(*array)
    }

    fun removeByWorkSpecId(workSpecId: String): List<Any> {
        // Matches are collected first and removed afterwards, because removing inside the loop
        // would throw ConcurrentModificationException; every key must be a ScheduleRequest.
        val removed = mutableMapOf<Any, Any>()
        for ((key, value) in map) {
            if ((key as ScheduleRequest).workSpecId == workSpecId) {
                removed[key] = value
            }
        }
        for (key in removed.keys) {
            map.remove(key)
        }
        return removed.values.toList()
    }

    fun removeEntry(id: ScheduleRequest): RunToken? {
        return this.map.remove(id) as RunToken?
    }

    fun getOrCreateEntry(id: ScheduleRequest): RunToken {
        // The RunToken is created on the first request, and later calls return that same instance.
        return map.getOrPut(id) { RunToken(id) } as RunToken
    }

}
