// Stand-in for the crash reporter's process details (name, pid, importance, whether it is the app's
// default process) and their builder, which app.crashlytics.CrashlyticsProcessHelper fills.
package crashreport

data class ProcessInfo(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)

class ProcessInfoBuilder {
    private var processName = ""
    private var pid = 0
    private var importance = 0
    private var defaultProcess = false

    fun setProcessName(name: String): ProcessInfoBuilder = apply { processName = name }
    fun setPid(pid: Int): ProcessInfoBuilder = apply { this.pid = pid }
    fun setImportance(importance: Int): ProcessInfoBuilder = apply { this.importance = importance }
    fun setDefaultProcess(defaultProcess: Boolean): ProcessInfoBuilder = apply { this.defaultProcess = defaultProcess }
    fun build(): ProcessInfo = ProcessInfo(processName, pid, importance, defaultProcess)
}
