package sets

/** One set's values as the training notification writes them back: extra weight, RIR and reps. */
data class SetValues(val weight: Float, val rir: Float, val reps: Int)
