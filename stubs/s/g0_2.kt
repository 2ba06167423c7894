// Stand-in for a library-internal class of Compose foundation (an indication node that draws the
// pressed/hovered/focused state, made-up name); only the members ChangeTrackingCollector names.
package s

interface g0_2 {
    /** Pressed. */
    var M: Boolean
    /** Hovered. */
    var N: Boolean
    /** Focused. */
    var O: Boolean
}
