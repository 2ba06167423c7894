/*
 * Owners expose their SharedPreferences here; BooleanPreference reads and writes through it.
 */
package preferences

import android.content.SharedPreferences

interface PreferencesProvider {
    val preferences: SharedPreferences
}
