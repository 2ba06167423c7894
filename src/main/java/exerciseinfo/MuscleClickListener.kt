/*
 * When a muscle row is tapped, this opens a MuscleVolumeFragment. It passes the muscle as a
 * serializable argument with supportingMuscles set to true, and shows the fragment on the muscles
 * fragment's parent fragment manager.
 */
package exerciseinfo

import android.os.Bundle
import app.muscle.volume.MuscleVolumeFragment
import app.muscle.volume.OnMuscleSelectedListener
import de.talmeria.common.data.training.Muscle

class MuscleClickListener(
    private val fragment: ExerciseMusclesFragment
) : OnMuscleSelectedListener {
    override fun onMuscleSelected(muscle: Muscle) {
        val muscleFragment = MuscleVolumeFragment()
        val args = Bundle()
        args.putSerializable("muscle", muscle)
        args.putBoolean("supportingMuscles", true)
        muscleFragment.arguments = args
        muscleFragment.show(fragment.getParentFragmentManager(), "volumeMuscle")
    }
}
