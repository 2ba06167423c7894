package app.setinput

/**
 * Context of the set shown on the RIR keyboard; a reps or weight of -1 leaves it out.
 */
data class RIRSetInfo(
    val index: Int,
    val reps: Int,
    val weight: Float,
    val weightFormatted: String,
)
typealias RirSetInfo = RIRSetInfo
