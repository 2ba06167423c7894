package chartspinners

/**
 * The chart spinners (app.chartspinners.PlaybackService) under the older, typed name the muscle
 * volume screen uses; [M] is its data-set enum, [R] its range enum.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ChartSettingsOld<M, R> = app.chartspinners.PlaybackService
