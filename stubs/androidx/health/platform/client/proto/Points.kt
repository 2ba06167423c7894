// Stand-in: the Health Connect service's data-point protos under the made-up names that
// MixedHandler's client kinds read: a data point (x_2), its series samples, sub-type values, the
// read and aggregate responses (e3_2, b3_2, n_2) and a permission (j2_2). Values are j0_2.
package androidx.health.platform.client.proto

/** The data type: s() its name. */
class DataType(private val name: String) {
    fun s(): String = name
}

/** One sample of a series: s() its time (epoch millis), t() its values. */
class SeriesValue(private val time: Long, private val values: Map<String, j0_2>) {
    fun s(): Long = time
    fun t(): Map<String, j0_2> = values
}

/** One entry of a sub-type list: u() start, t() end (epoch millis), v() its values. */
class SubTypeValue(private val start: Long, private val end: Long, private val values: Map<String, j0_2>) {
    fun u(): Long = start
    fun t(): Long = end
    fun v(): Map<String, j0_2> = values
}

/** The entries of one sub-type: s() the list. */
class SubTypeValues(private val entries: List<SubTypeValue>) {
    fun s(): List<SubTypeValue> = entries
}

/** A data point: K() its type, Q() series samples, T() sub-type lists, W() values. */
class x_2(
    private val type: DataType,
    private val series: List<SeriesValue> = emptyList(),
    private val subTypes: Map<String, SubTypeValues> = emptyMap(),
    private val values: Map<String, j0_2> = emptyMap(),
    @JvmField val startMillis: Long = 0L,
    @JvmField val endMillis: Long = 0L,
    @JvmField val startZoneOffsetSeconds: Int? = null,
    @JvmField val endZoneOffsetSeconds: Int? = null,
    @JvmField val uid: String? = null,
    @JvmField val originPackage: String? = null,
) {
    fun K(): DataType = type
    fun Q(): List<SeriesValue> = series
    fun T(): Map<String, SubTypeValues> = subTypes
    fun W(): Map<String, j0_2> = values
}

/** A read response: q() the points, r() the next page token. */
class e3_2(private val points: List<x_2>, private val pageToken: String?) {
    fun q(): List<x_2> = points
    fun r(): String? = pageToken
}

/** An aggregate row: s() long values, r() double values, q() the data origins. */
class n_2(private val longs: Map<String, Long>, private val doubles: Map<String, Double>, private val origins: List<j2_2>) {
    fun s(): Map<String, Long> = longs
    fun r(): Map<String, Double> = doubles
    fun q(): List<j2_2> = origins
}

/** An aggregate response: q() its rows. */
class b3_2(private val rows: List<n_2>) {
    fun q(): List<n_2> = rows
}

/** A permission or a data origin: r() its text. */
class j2_2 {
    @JvmField var text: String = ""

    fun r(): String = text

    companion object {
        @JvmStatic fun s(): PermissionBuilder = PermissionBuilder()
        @JvmStatic fun q(target: j2_2, text: String) {
            target.text = text
        }
    }
}

/** Builds a j2_2: c() copies before a change, y the one under construction, a() the result. */
class PermissionBuilder {
    @JvmField var y: Any = j2_2()

    fun c() {
        y = j2_2().also { it.text = (y as j2_2).text }
    }

    fun a(): Any = y
}
