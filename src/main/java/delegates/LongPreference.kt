package delegates

import preferences.PreferencesProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Long stored in the owner's shared preferences under key; default until a value is stored. */
class LongPreference(private val key: String, private val default: Long) : ReadWriteProperty<PreferencesProvider, Long> {
    override fun getValue(thisRef: PreferencesProvider, property: KProperty<*>): Long =
        thisRef.preferences.getLong(key, default)

    override fun setValue(thisRef: PreferencesProvider, property: KProperty<*>, value: Long) {
        thisRef.preferences.edit().putLong(key, value).apply()
    }
}
