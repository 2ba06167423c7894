package pairs

import com.github.mikephil.charting.data.Entry

/** A chart point being averaged: left holds x and the sum of the values, right how many were summed. */
class EntryPair(@JvmField var left: Entry, @JvmField var right: Int = 1)
