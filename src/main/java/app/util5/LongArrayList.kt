/*
 * Keeps a growable list of primitive longs in a backing array, where only the first size slots
 * hold elements. The public constructor that takes a capacity makes an appending list. The
 * no-argument constructor makes a list that drops duplicates, checked by a linear contains scan.
 */
package app.util5

import kotlin.math.max

class LongArrayList private constructor(val mode: Int, var values: LongArray?) {
    var size = 0

    constructor(i: Int) : this(0, LongArray(i))

    constructor() : this(1, LongArray(0))

    // Mode 0 appends every value; any other mode skips values that are already present.
    fun add(l: Long) {
        when (mode) {
            0 -> {
                if (size == values!!.size) {
                    // Doubles the capacity, with 1 as the floor so an empty array can still grow:
                    // capacity 0 becomes 1, and 4 becomes 8.
                    values = values!!.copyOf(max(size * 2, 1))
                }
                values!![size++] = l
            }

            else -> {
                if (!this.contains(l)) {
                    if (size >= values!!.size) {
                        val newSize = java.lang.Math.max(size + 1, values!!.size * 2)
                        values = values!!.copyOf(newSize)
                    }
                    values!![size] = l
                    if (size >= size) {
                        size = size + 1
                    }
                }
            }
        }
    }

    fun addAll(ls: LongArray) {
        if (mode != 0) {
            for (l in ls) {
                add(l)
            }
            return
        }
        val i = size + ls.size
        if (i > values!!.size) {
            // Grows once, to the larger of double the capacity or the exact total. For example,
            // capacity 4 holding 3, plus 6 new values, gives max(8, 9) = 9.
            values = values!!.copyOf(max((values!!.size) * 2, i))
        }
        ls.copyInto(values!!, size, 0, ls.size)
        size = i
    }

    fun contains(l: Long): Boolean {
        for (i in 0 until size) {
            if (this.values!![i] == l) {
                return true
            }
        }
        return false
    }

    operator fun get(i: Int): Long {
        if (i < 0 || i >= size) {
            throw IndexOutOfBoundsException("Invalid index $i, size is $size")
        }
        return values!![i]
    }

    fun remove(l: Long) {
        for (i in 0 until size) {
            if (l == values!![i]) {
                // Shifts the later elements left over the first match only. The stale last slot
                // stays behind but lies outside size.
                for (j in i..<size - 1) {
                    values!![j] = values!![j + 1]
                }
                size--
                break
            }
        }
    }

}
