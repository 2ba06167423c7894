// Stand-in name: the content lambda app.ui.actions.x_2.i that subscription.DispatchingLambda kind 13
// runs with a null scope argument; it is typed here as the composable content it stands for and
// draws nothing.
package app.ui.actions

import androidx.compose.runtime.Composer

object x_2 {
    @JvmField
    val i: (Any?, Composer, Int) -> Unit = { _, _, _ -> }
}
