package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import de.talmeria.common.data.training.Muscle

import androidx.work.impl.StartStopToken

import app.muscle.volume.VolumeSets

import androidx.work.impl.model.WorkGenerationalId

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
        // would throw ConcurrentModificationException; every key must be a WorkGenerationalId.
        val removed = mutableMapOf<Any, Any>()
        for ((key, value) in map) {
            if ((key as WorkGenerationalId).workSpecId == workSpecId) {
                removed[key] = value
            }
        }
        for (key in removed.keys) {
            map.remove(key)
        }
        return removed.values.toList()
    }

    fun removeEntry(id: WorkGenerationalId): StartStopToken? {
        return this.map.remove(id) as StartStopToken?
    }

    fun getOrCreateEntry(id: WorkGenerationalId): StartStopToken {
        // The StartStopToken is created on the first request, and later calls return that same instance.
        return map.getOrPut(id) { StartStopToken(id) } as StartStopToken
    }

}
