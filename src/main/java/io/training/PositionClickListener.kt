package io.training

/** The rows' click listener (owner, position, kind) under the name the calendar's session rows use. */
typealias PositionClickListener = DayClickListener
