package prefs

import android.preference.PreferenceManager
import androidx.core.content.edit
import de.talmeria.core.service.restful.AppController

/** Stores small values in the app's default preferences, where the screens read them back with getInt. */
object PreferenceStore {
    @JvmStatic
    fun saveToPreferences(value: Int, key: String) {
        PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext).edit { putInt(key, value) }
    }
}
