// Stand-in for Health Connect's units (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.units

class Mass private constructor(private val grams: Double) {
    val inGrams: Double get() = grams
    val inKilograms: Double get() = grams / 1000.0

    operator fun plus(other: Mass) = Mass(grams + other.grams)
    override fun equals(other: Any?) = other is Mass && other.grams == grams
    override fun hashCode() = grams.hashCode()
    override fun toString() = "$grams g"

    companion object {
        @JvmStatic fun grams(value: Double) = Mass(value)
        @JvmStatic fun kilograms(value: Double) = Mass(value * 1000.0)
    }
}

/**
 * Has no getters such as inKilocalories and no value equality, unlike Health Connect's Energy.
 */
class Energy private constructor(private val kcal: Double) {
    override fun toString() = "$kcal kcal"

    companion object {
        @JvmStatic fun kilocalories(value: Double) = Energy(value)
    }
}
