package units

/**
 * The units weights and lengths are shown in.
 */
data class UnitSelection(val weightUnit: Any?, val lengthUnit: Any?)
