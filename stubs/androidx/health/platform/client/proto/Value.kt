// Stand-in: Health Connect's Value proto (a data value of one kind) and its builder under the
// made-up names CommonUtils's value helpers use. Members as called.
package androidx.health.platform.client.proto

/** One value: a double, a long, a string or an enum text. */
class j0_2 {
    var doubleVal: Double? = null
    var longVal: Long? = null
    var stringVal: String? = null
    var enumVal: String? = null

    /** The value as double, long, string (or enum text) and boolean. */
    fun x(): Double = doubleVal ?: longVal?.toDouble() ?: 0.0
    fun z(): Long = longVal ?: doubleVal?.toLong() ?: 0L
    fun y(): String? = stringVal ?: enumVal
    fun v(): Boolean = (longVal ?: 0L) != 0L

    fun copy(): j0_2 = j0_2().also {
        it.doubleVal = doubleVal
        it.longVal = longVal
        it.stringVal = stringVal
        it.enumVal = enumVal
    }

    companion object {
        /** A new builder. */
        @JvmStatic
        fun B(): y0 = y0()

        @JvmStatic
        fun u(value: j0_2, d: Double) {
            value.doubleVal = d
        }

        @JvmStatic
        fun r(value: j0_2, s: String) {
            value.stringVal = s
        }

        @JvmStatic
        fun t(value: j0_2, l: Long) {
            value.longVal = l
        }

        @JvmStatic
        fun q(value: j0_2, s: String) {
            value.enumVal = s
        }
    }
}

/** Builds a j0_2: c() copies the value before a change, y the value under construction, a() the result. */
class y0 {
    @JvmField
    var y: Any = j0_2()

    fun c() {
        y = (y as j0_2).copy()
    }

    fun a(): Any = (y as j0_2).copy()
}
