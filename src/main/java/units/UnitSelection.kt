package units

/**
 * The units weights and lengths are shown in. Callers read them as weightUnit/lengthUnit or as the
 * pair's first/second.
 */
data class UnitSelection(val weightUnit: Any?, val lengthUnit: Any?) {
    val first: Any? get() = weightUnit
    /** The weight unit (what DelegatingWrapper's weight formatter reads). */
    val value: Any? get() = weightUnit
    val second: Any? get() = lengthUnit
}
