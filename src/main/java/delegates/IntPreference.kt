package delegates

import preferences.PreferencesProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An Int stored in the owner's shared preferences under key; default until a value is stored. */
class IntPreference(private val key: String, private val default: Int) : ReadWriteProperty<PreferencesProvider, Int> {
    override fun getValue(thisRef: PreferencesProvider, property: KProperty<*>): Int =
        thisRef.preferences.getInt(key, default)

    override fun setValue(thisRef: PreferencesProvider, property: KProperty<*>, value: Int) {
        thisRef.preferences.edit().putInt(key, value).apply()
    }
}
