package app.units

/** The unit pair the weight formatter (DelegatingWrapper kind 4) reads: its value is the weight unit. */
typealias ValueHolder = units.UnitSelection
