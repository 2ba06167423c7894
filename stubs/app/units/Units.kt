// Stand-in: Health Connect's unit factories as the decompiled bound references name them
// (app.refs.ReferenceDispatcher kinds 4-27: a receiver of the unit's kind turns a number into the
// unit value). Only the members that code calls.
package app.units

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass

fun interface EnergyUnits { fun of(value: Double): Energy }

fun interface MassUnits { fun of(value: Double): Mass }

fun interface LengthUnits { fun of(value: Double): Length }

interface PercentageUnits

interface VolumeUnits

data class Length(val meters: Double)

data class Percentage(val value: Double)

enum class VolumeType { LITERS }

data class Volume(val value: Double, val type: VolumeType)
