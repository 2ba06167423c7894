// s9.e_2: a media3 API-level helper facade under a made-up name (static holder): d() a new,
// empty surface transaction.
package s9

import android.view.SurfaceControl

object e_2 {
    @JvmStatic
    fun d(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
