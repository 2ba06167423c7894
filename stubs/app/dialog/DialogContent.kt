// Stand-in (made-up name): a Compose dialog's content as the redraw of LambdaDispatcher2 (kind 8)
// calls it (SessionFinishedDialog's base renders its content with this member).
package app.dialog

import androidx.compose.runtime.Composer

interface DialogContent {
    fun renderContent(composer: Composer, changed: Int)
}
