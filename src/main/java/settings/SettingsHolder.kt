package settings

/**
 * The shared unit setting (kind 4: the weight and length units, a units.UnitSelection) is the weight
 * formatter app.network3.DelegatingWrapper(4, units); SettingsHolder.units is its cached instance.
 */
typealias SettingsHolder = app.network3.DelegatingWrapper

/** The held setting (kind 4: the unit selection) under the name the weight popup reads. */
val SettingsHolder.value: Any? get() = delegate
