/*
 * Holds an HTTP answer whose header map, built from the list, ignores case.
 */
package app.util5;

import app.http.HeaderEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stands in for the Volley-copy raw answer (NetworkResponse): status, body and headers. */
public class RawResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final Map<String, String> headers;
    public final List<HeaderEntry> allHeaders;
    public final long networkTimeMs;

    public RawResponse(int statusCode, byte[] data, boolean notModified, List<HeaderEntry> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        // Fixed at 0, unlike Volley, which takes it from the caller.
        this.networkTimeMs = 0L;
        this.allHeaders = allHeaders == null ? Collections.emptyList() : allHeaders;
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (HeaderEntry h : this.allHeaders) map.put(h.name, h.value);
        this.headers = Collections.unmodifiableMap(map);
    }

    public RawResponse(byte[] data, Map<String, String> headers) {
        this(200, data, false, toList(headers));
    }

    private static List<HeaderEntry> toList(Map<String, String> headers) {
        List<HeaderEntry> list = new ArrayList<>();
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) list.add(new HeaderEntry(e.getKey(), e.getValue()));
        return list;
    }
}
