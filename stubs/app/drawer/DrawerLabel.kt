// Stand-in for a library-internal class (a navigation drawer item's label, made-up name); only the
// member LambdaDispatcher2 (kind 26) names.
package app.drawer

interface DrawerLabel {
    /** The label's string resource. */
    val titleRes: Int
}
