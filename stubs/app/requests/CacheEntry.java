package app.requests;

import app.http.HeaderEntry;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stands in for the Volley-copy cache entry (Cache.Entry): a stored answer and its lifetimes. */
public class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map<String, String> responseHeaders = Collections.emptyMap();
    public List<HeaderEntry> allResponseHeaders;

    public boolean isExpired() {
        return ttl < System.currentTimeMillis();
    }

    public boolean refreshNeeded() {
        return softTtl < System.currentTimeMillis();
    }
}
