// Stand-in for DataStore's MutablePreferences: values kept by key in memory.
package storage

import settings.PreferenceKey

class PreferenceEditor {
    private val values = LinkedHashMap<String, Any?>()

    operator fun <T> set(key: PreferenceKey<T>, value: T) {
        values[key.name] = value
    }
}
