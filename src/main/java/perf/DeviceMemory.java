/*
 * Captures memory figures once, at construction: the process Runtime and a MemoryInfo filled from
 * the system ActivityManager, so the MemoryInfo is a snapshot and is never refreshed here.
 */
package perf;

import android.app.ActivityManager;
import android.content.Context;

import logging.PerfLogger;

public final class DeviceMemory {
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final Runtime runtime;

    static {
        // Loading this class obtains the shared PerfLogger instance.
        PerfLogger.getInstance();
    }

    public DeviceMemory(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        // If the context returns no service for this name, the getMemoryInfo call below throws
        // NullPointerException.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.memoryInfo = memoryInfo;
        this.activityManager.getMemoryInfo(memoryInfo);
    }
}
