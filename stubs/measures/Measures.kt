// Stand-in: Health Connect's units (androidx.health.connect.client.units) under the made-up names
// of MixedHandler's record conversion: each measure keeps its value in one base unit.
package measures

/** A mass in grams. */
class Mass(@JvmField val grams: Double)

object MassFactory {
    @JvmStatic fun grams(value: Double) = Mass(value)
    @JvmStatic fun kilograms(value: Double) = Mass(value * 1000.0)
}

/** An energy in kilocalories. */
class Energy(@JvmField val kilocalories: Double)

object EnergyFactory {
    @JvmStatic fun kilocalories(value: Double) = Energy(value)
}

/** A length in meters. */
class Length(@JvmField val meters: Double)

object LengthFactory {
    @JvmStatic fun meters(value: Double) = Length(value)
}

enum class PowerUnit { KILOCALORIES_PER_DAY, WATTS }

class Power(@JvmField val value: Double, @JvmField val unit: PowerUnit)

object PowerFactory {
    @JvmStatic fun watts(value: Double) = Power(value, PowerUnit.WATTS)
}

enum class VolumeUnit { LITERS }

class Volume(@JvmField val value: Double, @JvmField val unit: VolumeUnit)

class Percentage(@JvmField val value: Double)

/** A pressure in millimeters of mercury. */
class Pressure(@JvmField val value: Double)

enum class GlucoseUnit { MILLIMOLES_PER_LITER }

class BloodGlucose(@JvmField val value: Double, @JvmField val unit: GlucoseUnit)

/** A velocity in meters per second. */
class Velocity(@JvmField val metersPerSecond: Double)

object VelocityFactory {
    @JvmStatic fun metersPerSecond(value: Double) = Velocity(value)
}
