// Stand-in (made-up name): the image loader's hardware-bitmap policy, allowed or not.
package com.google.android.gms.internal.play_billing

import dimension.Size
import requestutil.HardwareBitmapService

class a_2(private val allow: Boolean) : HardwareBitmapService {
    override fun allowHardware(size: Size): Boolean = allow
    override fun allowHardwareWorkerThread(): Boolean = allow
}
