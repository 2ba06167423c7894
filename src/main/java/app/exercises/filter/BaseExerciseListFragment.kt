package app.exercises.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import app.listeners.FilterChangeListener
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import de.talmeria.common.data.ExerciseListFilter
import de.talmeria.common.data.User
import elvoro.BaseFragment

/**
 * The exercise catalog as a list: shown as a dialog (add an exercise, choose a base exercise) or
 * added as a child (the quest's excluded exercises, the swap candidates). Everything it shows and
 * what a tap does come from its [listHost]: the type, the items (null: the whole catalog through
 * [filter]), the selected ids (checked in place), searchability and the toolbar.
 */
open class BaseExerciseListFragment : BaseFragment(R.layout.fragment_exercise_list) {

    /** The host the list serves; set before the fragment is shown. */
    @JvmField
    var listHost: ExerciseListHost? = null

    /** The host under the name the training screens set it by. */
    var listener: ExerciseListHost?
        get() = listHost
        set(value) {
            listHost = value
        }

    /** The catalog filter (ExerciseFilterFragment edits it). */
    @JvmField
    var filter = ExerciseListFilter()

    @JvmField
    var recyclerView: RecyclerView? = null

    /** The list view (hosts set its padding). */
    val listView: RecyclerView
        get() = recyclerView!!

    /** The ids shown, in order. */
    @JvmField
    val shownIds = ArrayList<Int>()

    /** The checked ids: the host's own list, changed in place. */
    @JvmField
    var selectedIds: ArrayList<Int> = ArrayList()

    @JvmField
    var searchKeyword = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        val host = listHost!!
        @Suppress("UNCHECKED_CAST")
        selectedIds = host.selectedIds as ArrayList<Int>

        // The overlay app bar (its back icon closes the list) shows only in TOOLBAR mode.
        toolbarViews.appBar.visibility = if (host.toolbarMode == ToolbarMode.TOOLBAR) View.VISIBLE else View.GONE

        val search = view.findViewById<EditText>(R.id.exerciseListSearch)
        search.visibility = if (host.isSearchable) View.VISIBLE else View.GONE
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s?.toString() ?: ""
                reloadList()
            }
        })
        view.findViewById<View>(R.id.exerciseListFilterButton).setOnClickListener { openFilter() }

        val list = view.findViewById<RecyclerView>(R.id.receVCompEx)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = ExerciseIdAdapter()
        recyclerView = list
        reloadList()
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList(KEY_SELECTED, ArrayList(selectedIds))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val saved = savedInstanceState?.getIntegerArrayList(KEY_SELECTED) ?: return
        selectedIds.clear()
        selectedIds.addAll(saved)
        listHost?.onSelectionRestored(ArrayList(saved))
        reloadList()
    }

    /** Opens the filter summary; its result comes back through [applyFilter]. */
    fun openFilter() {
        val filterFragment = ExerciseFilterFragment()
        filterFragment.listener = FilterChangeListener(0, this)
        filterFragment.setStyle(STYLE_NO_FRAME, R.style.Theme)
        filterFragment.show(parentFragmentManager, "exerciseListFilter")
    }

    fun applyFilter(newFilter: ExerciseListFilter) {
        filter = newFilter
        reloadList()
    }

    /** Reads the items again (the user or the host changed). */
    fun refreshList() {
        reloadList()
    }

    /**
     * The host's items, or the catalog's ids through the filter; with a search keyword only the
     * names like it, most alike first; checked ids first in a multi-selection.
     */
    fun reloadList() {
        val host = listHost ?: return
        val catalog = ExerciseCatalogs.currentCatalog()
        @Suppress("UNCHECKED_CAST")
        var ids: List<Int> = (host.items as List<Int>?) ?: catalog.getIDList(false, true, filter)
        val user = AppTaskHandler.getInstance().user as User
        val matcher = SearchMatcher(user, selectedIds, filter, searchKeyword, false, false, false)
        if (searchKeyword.isNotBlank()) {
            ids = ids.filter { matcher.similarity(matcher.keyword, catalog[it].name) >= MIN_SIMILARITY }
                .sortedWith(SearchRelevanceComparator(matcher, catalog))
        }
        if (host.type == SelectionType.MULTI_SELECTION) {
            ids = ids.sortedWith(SelectedFirstComparator(selectedIds, matcher, catalog))
        }
        shownIds.clear()
        shownIds.addAll(ids)
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    private fun onItemTapped(id: Int) {
        val host = listHost ?: return
        if (host.isCheckable) {
            if (!selectedIds.remove(id)) selectedIds.add(id)
            recyclerView?.adapter?.notifyDataSetChanged()
        } else if (host.isClickable && host.isEnabled) {
            // A host that takes the selection closes the dialog.
            if (host.onItemSelected(id) && showsDialog) dismiss()
        }
    }

    private class CardHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ExerciseIdAdapter : RecyclerView.Adapter<CardHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_exercise_card, parent, false))

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val id = shownIds[position]
            val card = holder.itemView
            ExerciseImages.setExerciseImageByIndex(id, card)
            val check = card.findViewById<CheckBox>(R.id.exerciseCardCheck)
            val checkable = listHost?.isCheckable == true
            check.visibility = if (checkable) View.VISIBLE else View.GONE
            check.setOnCheckedChangeListener(null)
            check.isChecked = id in selectedIds
            check.setOnCheckedChangeListener { _, _ -> onItemTapped(id) }
            card.setOnClickListener { onItemTapped(id) }
        }

        override fun getItemCount() = shownIds.size
    }

    companion object {
        private const val KEY_SELECTED = "selectedIds"

        /** Search hits below this name likeness are left out. */
        private const val MIN_SIMILARITY = 0.6
    }
}
