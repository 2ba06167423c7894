package app.recycler

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a scrolled list so that one item sits in the middle (kind 0: the goal weight list of the
 * full goal question).
 */
class RecyclerSnapHelper(val kind: Int) : LinearSnapHelper()
