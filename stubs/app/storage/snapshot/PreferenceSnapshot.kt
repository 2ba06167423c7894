// Stand-in (made-up name) for DataStore's Preferences: one snapshot of the stored map.
package app.storage.snapshot

class PreferenceSnapshot(private val values: Map<Any?, Any?>) {
    fun asMap(): Map<Any?, Any?> = values
}
