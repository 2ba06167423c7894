/*
 * Reports additions and removals on a View list to every listener of the owner, passing the view
 * and true for added or false for removed.
 */
package app.ui.views

import android.view.View

/**
 * View list that notifies the owner's listeners whenever a view is added or removed.
 */
class ObservableViewList(private val owner: IViewListOwner) : ArrayList<View>() {
    override fun indexOf(o: View): Int {
        return super.indexOf(o)
    }
    override fun remove(element: View): Boolean {
        val removed = super.remove(element)
        if (removed) owner.listeners.forEach { it.onViewChanged(element, false) }
        return removed
    }
    override fun add(e: View): Boolean {
        // Listeners are told before the view is in the list, so a listener reading the list does
        // not yet see it.
        owner.listeners.forEach { it.onViewChanged(e, true) }
        return super.add(e)
    }
    override fun removeAt(index: Int): View {
        val before = super.removeAt(index)
        owner.listeners.forEach { it.onViewChanged(before, false) }
        return before
    }
    override fun contains(element: View): Boolean {
        return super.contains(element)
    }
    override fun lastIndexOf(element: View): Int {
        return super.lastIndexOf(element)
    }
}
