// Stand-in for a library-internal class of Material (a sheet's settle animation owner, made-up
// name); only the members BehaviorAnimationListener (kind 2) names.
package sheet

interface SheetController {
    /** Called when the sheet's settle animation has ended. */
    fun finishAnimation()
}
