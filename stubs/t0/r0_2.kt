// Stand-in for a library-internal class of Compose foundation (the text field's selection
// manager, made-up name); only the members ChangeTrackingCollector (kind 1) names.
package t0

interface r0_2 {
    /** The current text field value. */
    fun n(): Any?
    /** The offset mapping between the raw and the shown text. */
    val b: Any?
}
