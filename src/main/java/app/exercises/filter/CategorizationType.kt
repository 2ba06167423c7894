package app.exercises.filter

/**
 * How a ranked exercise list is grouped (te.Holder's ranked-list kind takes it with the top-rated
 * ids and the items). No caller names its values.
 */
enum class CategorizationType
