// Stand-in: the crash reporter's settings source.
package settings

interface SettingsProvider {
    fun settings(): Any?
}
