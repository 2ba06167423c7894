// Stand-in for DataStore's MutablePreferences: values kept by key in memory.
package storage

import settings.PreferenceKey

class PreferenceEditor {
    private val values = LinkedHashMap<String, Any?>()

    operator fun <T> set(key: PreferenceKey<T>, value: T) {
        values[key.name] = value
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: PreferenceKey<T>): T? = values[key.name] as T?
}
