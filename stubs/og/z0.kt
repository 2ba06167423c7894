// Stand-in: a library's string store under the made-up name og.z0 (SessionHelper kind 15 caches one
// key of it): D() is its SharedPreferences.
package og

import android.content.SharedPreferences

open class z0(private val preferences: SharedPreferences) {
    fun D(): SharedPreferences = preferences
}
