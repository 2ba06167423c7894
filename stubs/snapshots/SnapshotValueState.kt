// Stand-in for a library-internal class of Compose runtime (a snapshot-backed state and its
// mutation policy) under the made-up name app.ui.dispatch.DispatchLambda kind 18 names.
package snapshots

interface SnapshotValueState : runtime.MutableValue {
    fun policy(): runtime.MutationPolicy<*>
}
