package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import crashreport.ProcessInfo
import crashreport.ProcessInfoBuilder

/**
 * Logs under the "FirebaseCrashlytics" tag and collects details about the app's running
 * processes. Two shared instances exist, [primary] and [fallback].
 */
class CrashlyticsProcessHelper {

    /** Info and higher levels are always logged; lower ones only if enabled for the tag. */
    fun isLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Return the process info whose pid equals the current process id. Otherwise, return a
     * process info built from the current pid and process name only.
     */
    fun getCurrentProcessInfo(context: Context): ProcessInfo {
        val pid = Process.myPid()
        var currentProcessInfo: ProcessInfo? = null
        for (runningProcessInfo in getProcessInfos(context)) {
            if (runningProcessInfo.pid == pid) {
                currentProcessInfo = runningProcessInfo
                break
            }
        }

        if (currentProcessInfo == null) {
            // API 34 and above use Process.myProcessName, API 28 to 33 use
            // Application.getProcessName, and older levels get an empty name.
            val processName: String =
                if (Build.VERSION.SDK_INT > 33) Process.myProcessName() else if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() ?: "" else ""
            // Fallback when the running list lacks this pid: importance 0 and not marked as the
            // default process.
            return ProcessInfoBuilder()
                .setProcessName(processName)
                .setPid(pid)
                .setImportance(0)
                .setDefaultProcess(false)
                .build()
        }
        return currentProcessInfo
    }

    /**
     * Logs debugging messages at [Log.DEBUG] and higher.
     *
     * @param message the message to log
     */
    fun logDebug(message: String) {
        if (this.isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    /** Logs debugging messages for [Log.VERBOSE] and higher.
     *
     * @param message the message to log
     */
    fun logVerbose(message: String) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Logs a warning message with an [Exception] at [Log.WARN] and higher
     *
     * @param ex      the [Exception] to log
     * @param message the message to log
     */
    fun logWarning(ex: Exception?, message: String) {
        if (this.isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, ex)
        }
    }

    companion object {
        /**
         * Neither instance holds state, so both log and look up processes the same way.
         */
        val primary: CrashlyticsProcessHelper = CrashlyticsProcessHelper()

        val fallback: CrashlyticsProcessHelper = CrashlyticsProcessHelper()

        /** Details of all running processes that belong to this app's uid. */
        fun getProcessInfos(context: Context): List<ProcessInfo> {
            val uid = context.applicationInfo.uid
            // This is the default process name, so only the process with exactly this name is
            // flagged as the default.
            val packageName = context.applicationInfo.processName
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A missing ActivityManager or a null process list both give an empty result.
            val processes: List<ActivityManager.RunningAppProcessInfo?> =
                activityManager?.runningAppProcesses ?: emptyList()
            val myProcesses = processes
                .filterNotNull()
                .filter { it.uid == uid }
                .map {
                    ProcessInfoBuilder()
                        .setProcessName(it.processName)
                        .setPid(it.pid)
                        .setImportance(it.importance)
                        .setDefaultProcess(it.processName == packageName)
                        .build()
                }

            return myProcesses
        }
    }
}
