// r7.g_2: a media3 API-level helper facade under a made-up name (static holder): y(root, tx)
// applies a transaction on the root surface's next draw.
package r7

import android.view.AttachedSurfaceControl
import android.view.SurfaceControl

object g_2 {
    @JvmStatic
    fun y(root: AttachedSurfaceControl, transaction: SurfaceControl.Transaction) {
        root.applyTransactionOnDraw(transaction)
    }
}
