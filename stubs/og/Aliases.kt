// Made-up names in package og that stand for the app's own classes (Kotlin typealiases).
package og

/** The weight/length unit pair DelegatingWrapper kind 4 formats with (MultiTypeAdapter, DashboardAdapter). */
typealias f2_2 = units.UnitSelection
