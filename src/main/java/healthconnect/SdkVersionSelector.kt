/*
 * Returns 1 or 2 from test: mode 0, as in DEFAULT_INSTANCE, always gives 1, while other modes give
 * 2 only when Registry.versions holds a HealthConnectVersionInfo under key 1 whose platform
 * version is set and no higher than ApiLevel.get(), on SDK 34 or later.
 */
package healthconnect

import android.os.Build
import platform.ApiLevel
import sdk.ModeSelector
import sdk.Registry

class SdkVersionSelector(@JvmField val mode: Int) : ModeSelector {

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = SdkVersionSelector(0)
    }

    override fun test(): Int {
        if (mode == 0) return 1

        val info = (Registry.versions as Map<*, *>)[1] as HealthConnectVersionInfo?
        var result = 1

        if (info != null) {
            val pv = info.platformVersion
            if (pv != null && 34 <= Build.VERSION.SDK_INT && pv.version <= ApiLevel.get()) {
                result = 2
            }
        }

        return result
    }
}
