// Stand-in: small helpers of MixedHandler's kinds: verify (a failed check throws), the fling
// direction of a list.
package uihelpers

object UiHelpers {
    @JvmStatic
    fun verify(value: Boolean) {
        check(value) { "Check failed." }
    }

    /** A positive velocity flings forward. */
    @JvmStatic
    fun isForwardFling(state: lazylist.ListState, velocity: Float): Boolean = velocity > 0f
}
