/*
 * Shows the exercise list's current filter as three summary rows (equipment, muscles and
 * movements) and opens a FilterSelectionFragment dialog for one category. The filter lives on the
 * BaseExerciseListFragment reached through listener.fragment, so listener must be assigned before
 * onCreateView runs. openSelector gives the dialog a FilterChangeListener wrapped around this
 * fragment, and the dialog reads this fragment's filter from it. Each onResume rebuilds the
 * summary texts from the list fragment's filter.
 */
package app.exercises.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton

import app.exercise.MovementLabelProvider as ContextFormatter
import app.listeners.FilterChangeListener
import app.pipeline.handlers.ActionHandler as MovementFormatter
import app.onboarding4.EdgeToEdgeUtils
import elvoro.BaseFragment
import de.talmeria.common.data.ExerciseListFilter
import de.pelnomex.tim.mfc.R
import ui.animation.SelectorFunction

class ExerciseFilterFragment() : BaseFragment(R.layout.fragment_mdsettings_ownexchosefilter){
    /**
     * Its fragment must be a BaseExerciseListFragment; onCreateView and updateFilterSummary both
     * cast it unchecked, so any other fragment throws ClassCastException.
     */
    lateinit var listener : FilterChangeListener
    lateinit var equipmentText : TextView
    lateinit var muscleText : TextView
    lateinit var movementText : TextView
    /**
     * Set in onCreateView from the list fragment's filter; FilterSelectionFragment.onCreate reads
     * it to build its working filter.
     */
    lateinit var filter : ExerciseListFilter

    fun openSelector(ftype : ExerciseFilterType) {
        // This local listener shadows the field: it wraps this fragment, not the list fragment,
        // because FilterSelectionFragment.onCreate casts listener.fragment to
        // ExerciseFilterFragment.
        val listener = FilterChangeListener(5, this)
        val callbackFragment = FilterSelectionFragment()
        // The dialog's type and listener are lateinit and are read in its onCreate and
        // onCreateView, so both must be set before show.
        callbackFragment.type = ftype
        callbackFragment.listener = listener
        val manager = requireActivity()
        callbackFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme)
        callbackFragment.show(manager.supportFragmentManager, "somedialogtag")
    }

    fun updateFilterSummary() {
        // Read from the list fragment on each call, not from the filter field.
        val filter = (listener.fragment as BaseExerciseListFragment).filter
        val context = requireContext()

        val sb = ContextFormatter(context, 9)
        // An empty list shows the "all" string; otherwise each entry's label is joined with ", ",
        // so two movements give "A, B".
        val movements = if(filter.mainMovements.isEmpty()) context.getString(R.string.movement_all) else filter.mainMovements.joinToString(", ", transform = { MovementFormatter(7, sb)(it) as CharSequence })
        movementText.text = movements

        val filterMuscles = if(filter.muscles.isEmpty()) context.getString(R.string.muscle_all) else filter.muscles.joinToString(", ", transform = { SelectorFunction(9)(it) as CharSequence })
        muscleText.text = filterMuscles
        val filterEquipment =
            if(filter.equipment.isEmpty()) context.getString(R.string.equipmentName_all) else filter.equipment.joinToString(", ", transform = { SelectorFunction(8)(it) as CharSequence })
        equipmentText.text = filterEquipment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The !! throws if BaseFragment returns no view.
        var v : View = super.onCreateView(inflater, container, savedInstanceState)!!
        setTitle(getString(R.string.exercise_list_filter_title))
        toolbarViews.setNavigationListener(FilterClickListener(this, 0))
        equipmentText = v.findViewById(R.id.filterEqTv)
        muscleText = v.findViewById(R.id.filterMuscleTv)
        movementText = v.findViewById(R.id.tvfiltermovement)
        filter = (listener.fragment as BaseExerciseListFragment).filter
        var filterEquipment : RelativeLayout = v.findViewById(R.id.llfilterequipment)
        var filterMuscles : RelativeLayout = v.findViewById(R.id.llfiltermuscle)
        val filterMovements : RelativeLayout = v.findViewById(R.id.llfiltermovement)
        val applyButton : MaterialButton = v.findViewById(R.id.btnConfirmFilter)
        val removeButton : MaterialButton = v.findViewById(R.id.btnRemoveFilter)
        // Each row and button gets its own FilterClickListener on this fragment, differing only in
        // the integer passed.
        filterEquipment.setOnClickListener(FilterClickListener(this, 1))
        filterMuscles.setOnClickListener(FilterClickListener(this, 2))
        filterMovements.setOnClickListener(FilterClickListener(this, 3))
        applyButton.setOnClickListener(FilterClickListener(this, 4))
        removeButton.setOnClickListener(FilterClickListener(this, 5))
        EdgeToEdgeUtils.applyInsetsListener(v, listOf(v.findViewById<View>(R.id.exerciseListFilter)), listOf(v.findViewById<View>(R.id.btnRemoveFilter), v.findViewById<View>(R.id.btnConfirmFilter)))
        return v
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the three rows each time this fragment resumes.
        updateFilterSummary()
    }



}
