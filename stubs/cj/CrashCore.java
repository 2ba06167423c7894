package cj;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Crashlytics core: holds the user id and custom keys that would go with a
 * crash report, and its worker queue ({@code o.a_3}).
 */
public final class CrashCore {
    public final CrashWorkers o = new CrashWorkers();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId;

    public synchronized void setUserId(String userId) {
        this.userId = userId;
        Log.d("CrashCore", "user id " + userId);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.d("CrashCore", key + " = " + value);
    }
}
