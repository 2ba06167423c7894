package app.chartdata

import com.github.mikephil.charting.data.Entry

/** One chart point (the chart's Entry); the stats screens read and sum its x and y as xValue/yValue. */
typealias ChartPoint = Entry

var Entry.xValue: Float
    get() = x
    set(value) { x = value }

var Entry.yValue: Float
    get() = y
    set(value) { y = value }
