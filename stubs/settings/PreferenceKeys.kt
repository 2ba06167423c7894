// Stand-in for a DataStore preference key set: the one Long key the decompiled code writes.
package settings

class PreferenceKey<T>(val name: String)

object PreferenceKeys {
    val storedValue = PreferenceKey<Long>("stored_value")
}
