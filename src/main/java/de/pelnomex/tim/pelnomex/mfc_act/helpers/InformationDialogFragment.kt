/*
 * Information sheet that shows the "title" and "text" arguments with one dismiss button. With no
 * Yes text only the No button exists, and it closes the sheet through onConfirm.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.text.SpannableStringBuilder
import android.text.SpannedString
import de.pelnomex.tim.mfc.R

class InformationDialogFragment: ConfirmDialogFragment() {
    override fun getMessage(): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        // requireArguments throws if the fragment was created without arguments.
        spannableStringBuilder.append(requireArguments().getString("text"))

        return SpannedString(spannableStringBuilder)
    }

    override fun getYesButtonText(): String? {
        return null
    }

    override fun getNoButtonText(): String {
        return getString(R.string.information_dismiss_title)
    }

    override fun getTitle(): String {
        return requireArguments().getString("title") ?: ""
    }

}
