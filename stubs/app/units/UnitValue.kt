// Stand-in (made-up name): a value with its unit as TypedValue2.resolve reads it (value).
package app.units

class UnitValue(@JvmField val value: Any?)
