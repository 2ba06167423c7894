// Stand-ins for library-internal classes of Firebase Performance (not served): the trace record
// built by a metric builder (Holder.g() = build()) and the application process state it is logged
// with; only the members SwitchRunnable kind 8 names.
package app.perf

enum class ProcessState { UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }

class TraceRecord(@JvmField val name: String, @JvmField val durationUs: Long)

class Holder(@JvmField val name: String, @JvmField val durationUs: Long) {
    fun g(): Any? = TraceRecord(name, durationUs)
}
