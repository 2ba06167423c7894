package app.deload

import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.quest.DeloadDialogClickListener
import app.util2.AppStateHolder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R

/**
 * The deload timing dialog of the profile's question list (the deload row's "change timing"
 * button): the user types the week of the plan in which the next deload comes. Save checks it
 * (DeloadDialogClickListener kind 0) and stores it through [setPlanIndex]; cancel closes it.
 */
class DeloadDialogState(@JvmField val activity: FragmentActivity) {
    /** The user whose answers are being edited. */
    @JvmField
    val user: User = AppStateHolder.getInstance().getOrCreateUser()
    @JvmField
    val layout: TextInputLayout = TextInputLayout(activity)
    @JvmField
    val text: EditText = TextInputEditText(layout.context)
    @JvmField
    val dialog: AlertDialog

    init {
        text.inputType = InputType.TYPE_CLASS_NUMBER
        layout.hint = activity.getString(R.string.week)
        layout.addView(text)
        val next = user.trainData.idOfNextPreferedDeload
        if (next >= 0) text.setText((next + 1).toString())
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.quest_info_deload_timing)
            .setView(layout)
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.action_cancel, null)
            .create()
        // The buttons get their listeners once shown, so an invalid entry keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DeloadDialogClickListener(this, 0))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(DeloadDialogClickListener(this, 1))
        }
    }

    /** Stores [index] (0-based week of the plan) as the next deload week and closes the dialog. */
    fun setPlanIndex(index: Int) {
        user.trainData.idOfNextPreferedDeload = index
        AppStateHolder.getInstance().storeUser(user)
        dialog.dismiss()
    }
}
