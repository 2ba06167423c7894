// The weight popup's allowed range (WeightDatePopup.KILO_RANGE/POUND_RANGE) with the min/max names
// ActionClickListener reads.
package app.range

typealias WeightRange = ClosedFloatingPointRange<Double>

val WeightRange.min: Double get() = start
val WeightRange.max: Double get() = endInclusive
