package settings

/**
 * A shared setting value of one kind (kind 4: the unit selection, a units.UnitSelection), made
 * once and reused by every screen that shows weights.
 */
class SettingsHolder(val kind: Int, var value: Any?) {
    companion object {
        /** The shared unit selection, once some screen has made it. */
        @JvmStatic
        var units: SettingsHolder? = null
    }
}
