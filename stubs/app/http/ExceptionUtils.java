/*
 * Reads the charset from a response's Content-Type header, falling back to ISO-8859-1, and builds
 * a cache entry from its Date, Cache-Control, Expires, ETag and Last-Modified headers; a
 * Cache-Control header sets the expiry from max-age and stale-while-revalidate, otherwise Expires
 * minus Date does.
 */
package app.http;

import app.requests.CacheEntry;
import app.util5.RawResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the Volley-copy header parser (HttpHeaderParser): the charset of an answer and
 * the cache entry its headers allow.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, "ISO-8859-1");
    }

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) return pair[1];
            }
        }
        return defaultCharset;
    }

    static long parseDate(String value) {
        if (value == null) return 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(value).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** null when the answer says no-cache or no-store. */
    public static CacheEntry parseCacheHeaders(RawResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = parseDate(headers.get("Date"));
        long maxAge = 0, staleWhileRevalidate = 0;
        boolean hasCacheControl = false, mustRevalidate = false;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) return null;
                try {
                    if (token.startsWith("max-age=")) maxAge = Long.parseLong(token.substring(8));
                    else if (token.startsWith("stale-while-revalidate=")) staleWhileRevalidate = Long.parseLong(token.substring(23));
                } catch (NumberFormatException ignored) {
                }
                if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) mustRevalidate = true;
            }
        }
        long serverExpires = parseDate(headers.get("Expires"));
        long softExpire = 0, finalExpire = 0;
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = parseDate(headers.get("Last-Modified"));
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }
}
