// Stand-ins for the Compose view pieces the decompiled drag-and-drop code names: the view that
// hosts a composition, and the call that starts a platform drag from it.
package platform

import android.view.View

typealias ComposeView = View

class DragAndDropStarter {
    /** Starts a platform drag of [data] from [view] with [shadow]. */
    fun startDrag(view: View, data: android.content.ClipData?, shadow: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(data, shadow, null, 0)

    companion object {
        @JvmField
        val INSTANCE = DragAndDropStarter()
    }
}
