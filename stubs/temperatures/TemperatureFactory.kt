// Stand-in: a temperature in degrees Celsius (Health Connect's Temperature).
package temperatures

class Temperature(@JvmField val celsius: Double)

object TemperatureFactory {
    @JvmStatic fun celsius(value: Double) = Temperature(value)
}
