package app.chartcontrols

/** The chart spinners under the name the profile uses. */
typealias ChartRangeController = app.chartspinners.PlaybackService
