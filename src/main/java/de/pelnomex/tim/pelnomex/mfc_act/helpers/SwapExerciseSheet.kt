/*
 * Swap-exercise bottom sheet. Its three buttons each get a DialogClickListener2 holding this sheet
 * and a code: 0 for once, 1 for permanent and 2 for cancel. Two images show the current exercise
 * and the chosen option. The public fields are read in onCreateView, so callers must set them
 * before the view is created.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.onboarding4.EdgeToEdgeUtils
import app.training.ExerciseSwapFragment
import com.google.android.material.button.MaterialButton
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R

class SwapExerciseSheet : BottomSheetDialogFragment() {

    @JvmField
    var exercise: Exercise = Exercise()
    /**
     * Passed straight to setExerciseImageByIndex as the index of the new exercise's image.
     */
    @JvmField
    var selectedOption: Int = -3
    @JvmField
    var callback: ExerciseSwapFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The superclass must return a BottomSheetDialog or the cast throws.
        EdgeToEdgeUtils.applyLegacyEdgeToEdge(dialog as BottomSheetDialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inside apply, this is the inflated view, so the listeners name the fragment as
        // this@SwapExerciseSheet.
        return inflater.inflate(R.layout.bottom_sheet_swapexercise, container, false).apply {
            findViewById<MaterialButton>(R.id.bottom_sheet_swap_ex_button_once)
                .setOnClickListener(DialogClickListener2(this@SwapExerciseSheet, 0))
            findViewById<MaterialButton>(R.id.bottom_sheet_swap_ex_button_permament)
                .setOnClickListener(
                    DialogClickListener2(
                        this@SwapExerciseSheet,
                        1
                    )
                )
            findViewById<MaterialButton>(R.id.bottom_sheet_swap_ex_button_cancel)
                .setOnClickListener(
                    DialogClickListener2(
                        this@SwapExerciseSheet,
                        2
                    )
                )

            //set the Exercise images
            ExerciseImages.setExerciseImageByIndex(
                exercise.exerciseCatalogID,
                findViewById(R.id.bottom_sheet_swap_ex_old)
            )
            // The images reflect the field values at view creation; later changes to exercise or
            // selectedOption do not redraw them.
            ExerciseImages.setExerciseImageByIndex(
                selectedOption,
                findViewById(R.id.bottom_sheet_swap_ex_new)
            )

            // Insets go on the sheet's root view, as in InsetDialogFragment, which this class does
            // not extend.
            EdgeToEdgeUtils.applyInsetsListener(view = this)
        }
    }
}
