// Stand-in for a library-internal class of Material (a chip group's listener on its chips, which
// holds the group's selection, made-up name); only the member CheckedChangeHandler (kind 1) names.
package hh

class f_2(
    /** The group's selection (the app's ChipSelection). */
    @JvmField val y: Any?
)
