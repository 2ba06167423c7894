package prefs

import preferences.PreferencesProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean stored in the owner's shared preferences under key; default until a value is stored. */
class BooleanPreference(private val key: String, private val default: Boolean) : ReadWriteProperty<PreferencesProvider, Boolean> {
    override fun getValue(thisRef: PreferencesProvider, property: KProperty<*>): Boolean =
        thisRef.preferences.getBoolean(key, default)

    override fun setValue(thisRef: PreferencesProvider, property: KProperty<*>, value: Boolean) {
        thisRef.preferences.edit().putBoolean(key, value).apply()
    }
}
