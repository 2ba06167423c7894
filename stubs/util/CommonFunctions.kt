// Stand-in holder for the decompiled helpers of the drawing and WorkManager rows: each hands on to
// the real library.
package util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Outline
import androidx.work.Data

object CommonFunctions {
    /** The rounded outline of the cached draw area with the given corner radius. */
    fun buildOutline(scope: CacheDrawScope, radius: Float): Outline =
        RoundedCornerShape(radius).createOutline(scope.size, scope.layoutDirection, scope)

    /** WorkManager's Data from its stored bytes. */
    fun dataFromBytes(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
