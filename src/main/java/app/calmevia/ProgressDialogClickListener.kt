package app.calmevia

import android.os.Bundle
import android.view.View
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment

/**
 * The exercise progress dialog's clicks: kind 0 closes it, kind 1 (the PR values) explains the
 * all-time and current PR, kind 2 explains the exercise's bodyweight percentage.
 */
class ProgressDialogClickListener(private val fragment: ExerciseStatsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.dismiss()
            1 -> showInfo(R.string.progress_pr_info_title, R.string.progress_pr_info_body, "InformationBottomSheetPr")
            else -> showInfo(
                R.string.exerciseinfo_info_bodyweightpercentage,
                R.string.infosheet_exerciseinfo_bodyweightpercentage_body,
                "InformationBottomSheetBodyweightPercentage"
            )
        }
    }

    private fun showInfo(titleRes: Int, textRes: Int, tag: String) {
        val dialog = InformationDialogFragment()
        dialog.arguments = Bundle().apply {
            putString("title", fragment.getString(titleRes))
            putString("text", fragment.getString(textRes))
        }
        dialog.show(fragment.childFragmentManager, tag)
    }
}
