/*
 * Pairs a presented-counts hint with the generation id it belongs to.
 */
package app.paging

data class GenerationalViewportHint(
    val generationId: Int,
    val hint: PresentedCounts,
)
