/*
 * Handles two clickable controls of VolumeOverviewFragment, told apart by kind. 0 opens an
 * explanation screen. Any other value opens a week picker bottom sheet that starts at the
 * fragment's current trainingWeekIndex and reports the chosen index to WeekSelectionListener.
 */
package app.muscle.volume

import android.view.View
import app.onboarding3.Navigator
import app.quest2.QuestBottomSheet as BottomSheetNumberPickerDialog
import de.pelnomex.tim.mfc.R
import pickers.UnitPair

class OverviewClickListener(
    val fragment: VolumeOverviewFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> Navigator.showExplanation(fragment.requireActivity(), R.string.volume_targeted_muscles, R.string.volume_overview_supporting_muscles_hint)
            else -> BottomSheetNumberPickerDialog.newInstance(
                fragment.requireContext(),
                fragment.getString(R.string.selectTrainingWeekPickerTitle),
                fragment.trainingWeekIndex,
                UnitPair(fragment.resources, fragment.user),
                WeekSelectionListener(fragment)
            ).show(fragment.parentFragmentManager, "week_picker")
        }
    }

}
