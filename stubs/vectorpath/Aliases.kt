// vectorpath: FloatParser, the number reader of AppStateHolder's path parser.
package vectorpath

object FloatParser {
    /**
     * Reads one number of path data at start (before end): sign, digits, one point, an exponent.
     * Returns the index after it in the upper 32 bits and the float's bits in the lower; NaN when
     * no number starts there. A second sign or point ends the number ("1-2" is 1 then -2).
     */
    @JvmStatic
    fun nextFloat(start: Int, end: Int, s: String): Long {
        var i = start
        val begin = i
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        var digits = 0
        while (i < end && s[i].isDigit()) { i++; digits++ }
        if (i < end && s[i] == '.') {
            i++
            while (i < end && s[i].isDigit()) { i++; digits++ }
        }
        if (digits > 0 && i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            if (j < end && s[j].isDigit()) {
                while (j < end && s[j].isDigit()) j++
                i = j
            }
        }
        val value = if (digits == 0) Float.NaN else s.substring(begin, i).toFloat()
        val next = if (digits == 0) start else i
        return (next.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
