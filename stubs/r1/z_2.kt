// Stand-in for a library-internal class of the Compose runtime's snapshots (made-up name): a state
// object that c(kind) records a read of that kind in (app.ui.SwitchLambda2 kind 24).
package r1

interface z_2 {
    fun c(readerKind: Int)
}
