// Stand-ins (made-up names) for Coil's request helpers (hardware bitmap policy, network observer).
package requestutil

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import dimension.Size
import request.ImageRequest

object BitmapConfigs {
    @JvmField
    val transformationConfigs: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

object HardwareBitmapChecks {
    @JvmField
    var hardwareDisabled: Boolean = false
}

interface HardwareBitmapService {
    fun allowHardware(size: Size): Boolean
    fun allowHardwareWorkerThread(): Boolean
}

/** API 26/27: hardware bitmaps only while few file descriptors are open; here, while the size is known. */
class FileDescriptorLimitedHardwareService : HardwareBitmapService {
    override fun allowHardware(size: Size): Boolean = size.width is Int && size.height is Int
    override fun allowHardwareWorkerThread(): Boolean = true
}

/** Whether the device is online (registered with the platform on first use). */
class NetworkObserver {
    @JvmField var online: Boolean = true
    fun register() {}
}

object Requests {
    /** The drawable itself, else the resource's, else the default. */
    @JvmStatic
    fun getDrawableCompat(request: ImageRequest, drawable: Drawable?, resId: Int?, default: Drawable?): Drawable? =
        drawable ?: resId?.let { ContextCompat.getDrawable(request.context, it) } ?: default

    @JvmStatic
    fun precision(request: ImageRequest): Any? = null
}
