package app.setinput

/**
 * Context of the set shown on the RIR keyboard; a reps or weight of -1 leaves it out.
 */
internal data class RIRSetInfo(
    val index: Int,
    val reps: Int,
    val weight: Float,
    val weightFormatted: String,
)
internal typealias RirSetInfo = RIRSetInfo
