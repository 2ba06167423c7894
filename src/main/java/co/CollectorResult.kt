package co

/** A counted training streak: days trained, the current and the longest run of weeks with training. */
data class CollectorResult(val trainingCount: Int, val currentStreak: Int, val longestStreak: Int)
