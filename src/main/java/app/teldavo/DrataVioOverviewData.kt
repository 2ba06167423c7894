/*
 * Wraps an ordered list of category sections, each holding workouts.
 */
package app.teldavo

data class DrataVioOverviewData(val categories: List<DrataVioOverviewCategory>)
