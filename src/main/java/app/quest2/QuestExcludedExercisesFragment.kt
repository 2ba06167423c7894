/*
 * Quest step that hosts a BaseExerciseListFragment as a child and acts as its ExerciseListHost.
 * The list reads its selected ids from the answer and writes restored selections back into it.
 * Checking is allowed only while this step is resumed. The view also keeps the list container at
 * least as tall as the parent dialog's scroll view, and sets the list's bottom padding whenever
 * the step changes.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exercises.filter.BaseExerciseListFragment
import app.exercises.filter.ExerciseListHost
import app.exercises.filter.SelectionType
import app.exercises.filter.ToolbarMode
import de.pelnomex.tim.mfc.R

class QuestExcludedExercisesFragment : QuestFragment(), ExerciseListHost {

    /**
     * Assigned in onCreateView, so onStepChanged must not be called before the view exists.
     */
    lateinit var childFragment: BaseExerciseListFragment
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var layoutListenerView: View? = null
    /**
     * Looked up in the parent fragment's view on every access. It is null when there is no parent
     * or the parent has no view.
     */
    private val fragSV
        get() = parentFragment?.view?.findViewById<View>(R.id.questDialogFragSV)

    override fun getType() = SelectionType.MULTI_SELECTION
    override fun isSearchable() = true
    override fun isCheckable() = isOnScreen
    override fun isEnabled() = false
    override fun getToolbarMode() = ToolbarMode.NONE
    override fun canGoBack() = false

    /** The step is the one on screen (resumed): only then can exercises be checked. */
    private val isOnScreen get() = isResumed

    @Suppress("UNCHECKED_CAST")
    override fun getSelectedIds() = answer as ArrayList<Int>

    override fun onSelectionRestored(selectionIds: ArrayList<Int>) {
        // Wraps the ids in a new ArrayList, so the answer does not share the list that was passed
        // in.
        setAnswer(ArrayList(selectionIds))
    }

    override fun onStepChanged(i: Int) {
        val f = childFragment
        // The given value becomes the list's bottom padding; the other three sides keep their
        // current values.
        f.listView.setPadding(f.listView.paddingLeft, f.listView.paddingTop, f.listView.paddingRight, i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = inflater.inflate(R.layout.fragment_quest_excluded, container, false)
        // After recreation the child is found again by its tag and reused, so a restored list is
        // not added a second time.
        val existing = childFragmentManager.findFragmentByTag("exerciseListExclude") as? BaseExerciseListFragment
        val listFragment = existing ?: BaseExerciseListFragment()
        listFragment.listHost = this
        childFragment = listFragment
        // The host reference is set in both cases, but only a newly created child is added to the
        // container.
        if (existing == null) childFragmentManager.beginTransaction().add(
            R.id.questExcludedExerciseListContainer,
            childFragment,
            "exerciseListExclude"
        ).commit()
        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the scroll view or the container is missing, no listener is installed.
        val scrollView = fragSV ?: return
        val listContainer = this.view?.findViewById<View>(R.id.questExcludedExerciseListContainer) ?: return
        // keeps the exercise list container as tall as the dialog's scroll view
        val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            listContainer.minimumHeight = v.height
        }
        scrollView.addOnLayoutChangeListener(listener)
        layoutListener = listener
        layoutListenerView = scrollView
    }

    override fun onDestroyView() {
        // Detaches the listener from the scroll view, so it stops writing the height into the
        // container of a destroyed view.
        layoutListener?.let { layoutListenerView?.removeOnLayoutChangeListener(it) }
        layoutListener = null
        layoutListenerView = null
        super.onDestroyView()
    }
}
