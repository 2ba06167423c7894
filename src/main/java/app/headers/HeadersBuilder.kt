/*
 * One list, values, backs several builders, and which kind it holds depends on the calls made:
 * name/value String pairs for headers (add, addLenient, addChecked, get, removeAll, build), path
 * segment objects (moveTo, lineTo, close and the rest), Integer lists from addPermutations, or
 * TagEntry items for getTag. The reading methods cast what they find, so each of them needs a list
 * holding only its own kind: get and removeAll cast every even slot to String, build copies into a
 * String array, and getTag casts every element to TagEntry. The companion methods do not touch
 * values.
 */
package app.headers

import app.checkHeaderName
import app.checkHeaderValue
import app.network.Headers
import de.talmeria.common.data.training.Muscle
import path.ArcSegment
import path.CubicSegment
import path.HorizontalSegment
import path.LineSegment
import path.MoveSegment
import path.PathSegments
import path.QuadSegment
import path.RelativeArcSegment
import path.RelativeLineSegment
import path.RelativeMoveSegment
import path.SmoothQuadSegment
import path.VerticalSegment
import registry.TagEntry
import tags.Tag
import okhttp3.internal.format
import java.util.Collections

class HeadersBuilder {

    lateinit var values: ArrayList<Any?>

    constructor(kind: Int) {
        values = when (kind) {
            2 -> ArrayList(32)
            4 -> ArrayList()
            5 -> ArrayList()
            else -> ArrayList(20)
        }
    }

    // Leaves [values] unset.
    constructor()

    fun add(name: String, value: String) {
        checkHeaderName(name)
        checkHeaderValue(value, name)
        addUnchecked(name, value)
    }

    // Recursive method to generate all permutations
    fun addPermutations(accumulator: ArrayList<Int>, remaining: ArrayList<Int>) {
        if (remaining.size == 0) {
            values.add(accumulator)
            return
        }
        for (i in 0..<remaining.size) {
            val newRemaining = ArrayList(remaining)
            val newAccumulator = ArrayList(accumulator)
            newAccumulator.add(newRemaining[i])
            newRemaining.removeAt(i)
            addPermutations(newAccumulator, newRemaining)
        }
    }

    fun addLenient(value: String) {
        // The search starts at index 1 so that a leading colon is not taken as the separator:
        // "a:b" gives name "a" and value "b", and ":x:y" gives name ":x" and value "y".
        val index = value.indexOf(':', 1)
        if (index != -1) {
            addUnchecked(value.substring(0, index), value.substring(index + 1))
        } else if (value.get(0) == ':')
            addUnchecked("", value.substring(1))
        else
            addUnchecked("", value)
    }

    /**
     * Names are stored as given and values are trimmed, and each pair is appended as two slots, so
     * a name is always at an even index with its value right after it.
     */
    fun addUnchecked(name: String, value: String) {
        values.add(name)
        values.add(value.trim())
    }

    fun addChecked(name: String, value: String) {
        require(name.isNotEmpty()) { "name is empty" }
        // Rejects any character at or below space, which covers control characters and space
        // itself, and any character at code 127 or above. The value is not checked here.
        for (index in name.indices) {
            val c = name.get(index)
            require(!(c <= ' ' || c.code >= 127)) {
                format("Unexpected char %#04x at %d in header name: %s", c.code, index, name)
            }
        }
        addUnchecked(name, value)
    }

    fun build(): Headers {
        return Headers(values.toArray(arrayOf<String>()))
    }

    fun close() {
        values.add(PathSegments.CLOSE)
    }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        values.add(CubicSegment(x1, y1, x2, y2, x3, y3))
    }

    // Searches name/value pairs from the end.
    operator fun get(name: String): String? {
        // Walks the name slots from the last pair back to the first and ignores case, so the most
        // recently added value wins: for [A, 1, a, 2], get("A") returns "2".
        for (i in values.size - 2 downTo 0 step 2) {
            if (name.equals(values.get(i) as String, ignoreCase = true)) {
                return values.get(i + 1) as String?
            }
        }

        return null
    }

    @Synchronized
    fun getTag(type: Class<*>): Tag? {
        // Returns the tag of the first entry whose type is the given class or one of its
        // supertypes, so entry order decides between overlapping types.
        for (i in values.indices) {
            val entry = values.get(i) as TagEntry
            if (entry.type.isAssignableFrom(type)) {
                return entry.tag
            }
        }
        return null
    }

    fun horizontalTo(x1: Float) {
        values.add(HorizontalSegment(x1))
    }

    fun moveTo(x1: Float, y1: Float) {
        values.add(MoveSegment(x1, y1))
    }

    fun lineTo(x1: Float, y1: Float) {
        values.add(LineSegment(x1, y1))
    }

    fun quadTo(x2: Float, y2: Float) {
        values.add(QuadSegment(x2, y2))
    }

    fun smoothQuadTo(x2: Float, y2: Float) {
        values.add(SmoothQuadSegment(x2, y2))
    }

    fun arcTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        values.add(ArcSegment(x1, y1, x2, y2))
    }

    fun relativeArcTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        values.add(RelativeArcSegment(x1, y1, x2, y2))
    }

    fun relativeMoveTo(x1: Float, y1: Float) {
        values.add(RelativeMoveSegment(x1, y1))
    }

    fun relativeLineTo(x1: Float, y1: Float) {
        values.add(RelativeLineSegment(x1, y1))
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < values.size) {
            if (name.equals(values.get(i) as String, ignoreCase = true)) {
                // The second removeAt takes the value, which has shifted into slot i; stepping i
                // back by 2 makes the i += 2 below re-examine the same index, which now holds the
                // next pair.
                values.removeAt(i)
                values.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun verticalTo(y1: Float) {
        values.add(VerticalSegment(y1))
    }

    companion object {
        @JvmStatic
        fun fillSetPattern(sets: ArrayList<Int>, type: Int?, result: ArrayList<Int>) {
            // Only the number of 1s in sets counts. Types 2 and 3 emit one 7 when that count is
            // odd, then alternate two values over the even rest: for type 2 with three 1s the
            // result gets 7, 3, 5.
            val availableTime = Collections.frequency(sets, 1)
            when (type!!) {
                2 -> {
                    var rest = availableTime
                    if (rest % 2 != 0) {
                        result.add(7)
                        rest--
                    }
                    for (j in 0..<rest) {
                        if (j % 2 == 0) result.add(3)
                        else result.add(5)
                    }
                }

                3 -> {
                    var rest1 = availableTime
                    if (rest1 % 2 != 0) {
                        result.add(7)
                        rest1--
                    }
                    for (j in 0..<rest1) {
                        if (j % 2 == 0) result.add(1)
                        else result.add(2)
                    }
                }

                // Types 4 and 5 append fixed sequences whatever the count; any other type appends
                // nothing, and a null type throws at the !! above.
                4 -> {
                    result.add(4)
                    result.add(5)
                    result.add(6)

                    result.add(4)
                    result.add(5)
                    result.add(6)
                }

                5 -> {
                    result.add(3)
                    result.add(4)
                    result.add(4)
                    result.add(5)
                    result.add(6)
                }
            }
        }

        // Abs is ignored when comparing the muscles of both values.
        @JvmStatic
        fun sharesMuscle(a: Int?, b: Int?): Boolean {
            // b!! is only evaluated when a is not 0, so a == 0 returns false even when b is null;
            // a null a always throws.
            if (a!! == 0 || b!! == 0) return false
            val m1 = BackwardCompat.getValidMuscles(a)
            val m2 = BackwardCompat.getValidMuscles(b)
            // remove changes the collections returned by getValidMuscles in place before they are
            // compared.
            m1.remove(Muscle.Abs)
            m2.remove(Muscle.Abs)
            for (m in m1) if (m2.contains(m)) return true
            return false
        }
    }
}
