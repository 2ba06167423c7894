package app.training2

import de.pelnomex.tim.pelnomex.mfc_act.helpers.RepRange

/**
 * Result of picking a new RepRange.
 */
data class RepRangeChange(
  val old: RepRange,
  val new: RepRange,
  // index of the new RepRange
  val newIndex: Int
)
