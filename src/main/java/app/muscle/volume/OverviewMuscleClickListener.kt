/*
 * Opens MuscleVolumeFragment as a dialog for the tapped muscle. It passes the overview's
 * supporting-muscles setting as read at click time, so the detail screen starts with the same
 * setting.
 */
package app.muscle.volume

import android.os.Bundle
import de.talmeria.common.data.training.Muscle

class OverviewMuscleClickListener(
    val fragment: VolumeOverviewFragment,
) : OnMuscleSelectedListener {

    override fun onMuscleSelected(muscle: Muscle) {
        val includeSupportingMuscles = fragment.isSupportingMuscles()
        MuscleVolumeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(MuscleVolumeFragment.MUSCLE, muscle)
                putBoolean(MuscleVolumeFragment.SUPPORTING_MUSCLES, includeSupportingMuscles)
            }
        }.show(fragment.parentFragmentManager, "volumeMuscle")
    }

}
