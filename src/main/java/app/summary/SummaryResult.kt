package app.summary

/**
 * streakExtended may be null. Details and improvements are star-projected, so entries read back
 * only as Any?.
 */
data class SummaryResult(
    val title: String,
    val subtitle: String?,
    val details: Map<*, *>,
    val improvements: List<*>,
    val isDeload: Boolean,
    val isReentry: Boolean,
    val streakExtended: Int?
)
