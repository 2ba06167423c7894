// Stand-ins (made-up names): Play services' module versions (installed on the device, and the
// fallback/latest one), and a library result listener that app.support.AppServiceAdapter implements.
package app.util

import android.content.Context

interface VersionSource {
    fun getInstalled(context: Context?, packageName: String?): Int
    fun getFallback(context: Context?, packageName: String?, force: Boolean): Int
}

interface ResultListener {
    fun isSupported(): Boolean
}
