/*
 * Base for confirmation bottom sheets. Subclasses supply up to two button texts, getButtons turns
 * them into a big Yes button and a text-style No button, and the clicks lead to dismissAndNotify
 * or onConfirm. Every way the sheet closes here (dismiss, dismissNow or cancel) first finishes the
 * host's target activity when host is set. That target must therefore be a PasswordResetActivity,
 * or the cast throws.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.DialogInterface
import app.actions.DelegatingCallback
import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity
import ui.HighlightedYesDialog

abstract class ConfirmDialogFragment : ConfirmationBottomSheet() {
    @JvmField
    var host: DelegatingCallback? = null

    var resultListener: Callback2? = null

    /**
     * Yes is added before No, and a null text leaves that button out, so two null texts give an
     * empty list.
     */
    final override fun getButtons(): List<ConfirmationButton> {
        return buildList {
            val yesButton = getYesButtonText()
            if (yesButton !== null) {
                add(
                    ConfirmationButton(
                        ButtonStyle.BIG,
                        yesButton,
                        ::onYesClicked,
                        if (isYesHighlighted()) ButtonHighlight.HIGHLIGHT else ButtonHighlight.NORMAL
                    )
                )
            }

            val noButton = getNoButtonText()
            if (noButton !== null) {
                add(
                    ConfirmationButton(
                        ButtonStyle.TEXT,
                        noButton,
                        ::onNoClicked,
                        ButtonHighlight.NORMAL
                    )
                )
            }
        }
    }

    /**
     * Falls back to positiveText, which is null unless overridden, so by default no Yes button
     * appears.
     */
    open fun getYesButtonText(): String? = positiveText

    open fun getNoButtonText(): String? = negativeText

    /** The Yes text of sheets that name their buttons positive and negative. */
    open val positiveText: String?
        get() = null

    open val negativeText: String?
        get() = null

    /** Yes completes the sheet: dismissAndNotify. */
    open fun onYesClicked() {
        dismissAndNotify()
    }

    /** No runs onConfirm, which by default just closes the sheet. */
    open fun onNoClicked() {
        onConfirm()
    }

    open fun onConfirm() {
        dismiss()
    }

    /**
     * True only for subclasses that also implement HighlightedYesDialog.
     */
    open fun isYesHighlighted(): Boolean {
        return this is HighlightedYesDialog
    }

    /**
     * The listener runs after dismiss, so with host set the activity is already finishing when
     * onDone is called.
     */
    open fun dismissAndNotify() {
        dismiss()
        resultListener?.onDone()
    }

    final override fun dismiss() {
        host?.let {
            (it.target as PasswordResetActivity).finish()
        }

        super.dismiss()
    }

    final override fun dismissNow() {
        host?.let {
            (it.target as PasswordResetActivity).finish()
        }

        super.dismissNow()
    }

    /**
     * Cancelling, such as a back press, comes here rather than through dismiss, so the host finish
     * is repeated here.
     */
    final override fun onCancel(dialog: DialogInterface) {
        host?.let {
            (it.target as PasswordResetActivity).finish()
        }

        super.onCancel(dialog)
    }
}
