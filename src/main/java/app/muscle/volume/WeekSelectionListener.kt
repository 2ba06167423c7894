/*
 * Links VolumeOverviewFragment to its week picker and to the result sent back by
 * MuscleVolumeFragment. Both paths change the fragment's state first and then call
 * updateMuscleView.
 */
package app.muscle.volume

import android.os.Bundle
import app.quest2.IndexSelectionCallback

class WeekSelectionListener(
    val fragment: VolumeOverviewFragment,
) : IndexSelectionCallback, androidx.fragment.app.FragmentResultListener {

    override fun onIndexSelected(index: Int) {
        fragment.trainingWeekIndex = index
        // The picked index must lie within the training plan, or this lookup throws.
        val trainingWeek = fragment.user.trainData.trainingPlan[fragment.trainingWeekIndex]
        val numDays = trainingWeek.trainingDayList.size

        // drop a day selection that does not exist in the newly selected week
        if (fragment.trainingDayIndex !in -1 until numDays) {
            fragment.trainingDayIndex = -1
        }

        fragment.updateMuscleView()
        fragment.updateDaySelection()
    }

    fun restoreSupportingMusclesResult(bundle: Bundle) {
        fragment.supportMuscleSwitch.isChecked = bundle.getBoolean(MuscleVolumeFragment.BUNDLE_SUPPORTING_MUSCLES)
        fragment.updateMuscleView()
    }

    /** The supporting-muscles result that MuscleVolumeFragment sends back. */
    override fun onFragmentResult(requestKey: String, result: Bundle) = restoreSupportingMusclesResult(result)
}
