package charts

/** The chart spinners under the name the body measurement detail uses. */
typealias PlaybackService = app.chartspinners.PlaybackService
