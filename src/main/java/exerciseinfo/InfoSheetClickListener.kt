/*
 * Click handler for the two info rows on ExerciseInfoFragment. The kind value picks which title
 * and body strings go into an InformationDialogFragment. That dialog is shown on the fragment's
 * child fragment manager.
 */
package exerciseinfo

import android.os.Bundle
import android.view.View
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.InformationDialogFragment

class InfoSheetClickListener(
    private val fragment: ExerciseInfoFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 shows the rating text, and every other value falls through to the body-weight
        // text.
        when (kind) {
            0 -> {
                val title = fragment.getString(
                    R.string.exerciseinfo_info_rating
                )
                val text = fragment.getString(
                    R.string.infosheet_exerciseinfo_rating_body
                )
                val dialog = InformationDialogFragment()
                val args = Bundle()
                // Title and body are passed under the keys "title" and "text".
                args.putString("title", title)
                args.putString("text", text)
                dialog.setArguments(args)
                dialog.show(
                    fragment.childFragmentManager,
                    "InformationBottomSheetRating"
                )
            }

            else -> {
                val title = fragment.getString(
                    R.string.exerciseinfo_info_bodyweightpercentage
                )
                val text = fragment.getString(
                    R.string.infosheet_exerciseinfo_bodyweightpercentage_body
                )
                val dialog = InformationDialogFragment()
                val args = Bundle()
                args.putString("title", title)
                args.putString("text", text)
                dialog.setArguments(args)
                // Each sheet gets its own tag, so the two kinds are registered separately in the
                // child fragment manager.
                dialog.show(
                    fragment.childFragmentManager,
                    "InformationBottomSheetBodyweightPercentage"
                )
            }
        }
    }
}
