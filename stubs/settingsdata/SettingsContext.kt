// Stand-in (made-up name): the clock the crash reporter's settings transform reads.
package settingsdata

class SettingsContext(@JvmField val nowMillis: Long = System.currentTimeMillis())
