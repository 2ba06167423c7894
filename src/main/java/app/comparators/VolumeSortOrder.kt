package app.comparators

import app.muscle.volume.MuscleVolumeAdapter
import app.muscle.volume.VolumeMode
import app.muscle.volume.VolumeSets
import de.talmeria.common.data.training.Muscle

/**
 * The order of a muscle volume list, picked by kind: kind 2 puts the muscles with the most sets in
 * the adapter's current mode first (ties keep their order); with mode NONE the list keeps its order.
 * Any other kind keeps the order too.
 */
class VolumeSortOrder(private val kind: Int, private val adapter: MuscleVolumeAdapter) : Comparator<Pair<Muscle, VolumeSets>> {
    override fun compare(a: Pair<Muscle, VolumeSets>, b: Pair<Muscle, VolumeSets>): Int = when (kind) {
        2 -> if (adapter.mode == VolumeMode.NONE) 0
             else b.second.getVolume(adapter.mode).compareTo(a.second.getVolume(adapter.mode))
        else -> 0
    }
}
