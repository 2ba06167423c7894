/*
 * Shows a bottom sheet for editing the note stored for one catalog exercise. The sheet reads the
 * catalog id from its arguments and fills the text field from the user's exercise-notes map. It
 * then hands that same map to a ClickHandler in mode 0, which writes or removes the entry on
 * confirm.
 */
package app.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.k0_2
import app.clicks.ActionClickListener
import app.core.AppTaskHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages

class ChangeNotesSheet : BottomSheetDialogFragment() {
    /**
     * This stays -1 when the argument is missing. ClickHandler reads this field to know which note
     * key to write or remove.
     */
    var exerciseCatalogId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exerciseCatalogId = requireArguments().getInt("exerciseCatalogId", -1)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NonScrollableBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_change_notes_bottom_sheet, container, false)
        val taskHandler = AppTaskHandler.getInstance()
        // The confirm handler receives this map object and edits it in place, so the user's train
        // data already holds the change when it is saved.
        val exerciseNotes = (taskHandler.second as User).trainData.exerciseNotes
        view.findViewById<EditText>(R.id.changeNotesBottomSheetEditText)
            .setText(exerciseNotes[exerciseCatalogId])

        view.findViewById<View>(R.id.changeNotesBottomSheetDiscard).setOnClickListener(ActionClickListener(12, this))
        view.findViewById<View>(R.id.changeNotesBottomSheetConfirm).setOnClickListener(
            ClickHandler(
                view,
                exerciseNotes,
                this,
                taskHandler,
                0
            )
        )
        ExerciseImages.setExerciseImageByIndex(exerciseCatalogId, view)
        view.post(k0_2(22, this))

        return view
    }
}
