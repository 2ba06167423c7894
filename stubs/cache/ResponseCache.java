package cache;

import app.requests.CacheEntry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Volley-copy answer cache (DiskBasedCache): the folder is made on
 * initialize, the entries are kept in memory for the life of the process.
 */
public class ResponseCache {
    public final CacheDirectory directory;
    public final Map<String, CacheEntry> entries = new HashMap<>();

    public ResponseCache(CacheDirectory directory) {
        this.directory = directory;
    }

    public synchronized void initialize() {
        File dir = directory.cacheDir();
        if (!dir.exists()) dir.mkdirs();
    }

    public synchronized CacheEntry get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, CacheEntry entry) {
        entries.put(key, entry);
    }
}
