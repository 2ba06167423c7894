// A RecyclerView scroll listener under a Material made-up name, a kind-switch of small
// listener bodies. Kind 1 (the full goal question's goal weight list): when the list comes to
// rest, the goal weight snapped into the middle becomes the chosen one.
package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.quest2.FullGoalFragment

class k(@JvmField val owner: Any, @JvmField val snapHelper: SnapHelper, @JvmField val kind: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind != 1 || newState != RecyclerView.SCROLL_STATE_IDLE) return
        val fragment = owner as FullGoalFragment
        val layoutManager = recyclerView.layoutManager ?: return
        val centered = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(centered)
        // Positions of the spacer entries (negative weights) are not weights to choose.
        if (position >= 0 && fragment.weightOptions.getOrNull(position)?.let { it > 0 } == true) {
            fragment.weightAdapter.selectWeight(position)
        }
    }
}
