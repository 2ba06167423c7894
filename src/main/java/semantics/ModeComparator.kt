package semantics

/** The muscle volume list's order (app.comparators.VolumeSortOrder) under the name the exercise info imports. */
typealias ModeComparator = app.comparators.VolumeSortOrder
