package chartspinners

import android.view.View
import chart.ToggleableChart

/**
 * The chart spinners (app.chartspinners.PlaybackService) under the older, typed name the muscle
 * volume screen uses: [M] is its data-set enum, [R] its range enum.
 */
class ChartSettingsOld<M, R>(root: View, chart: ToggleableChart, setClass: Class<M>, rangeClass: Class<R>) :
    app.chartspinners.PlaybackService(root, chart, setClass, rangeClass)
