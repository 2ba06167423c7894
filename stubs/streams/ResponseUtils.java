package streams;

import app.http.HeaderEntry;
import app.requests.CacheEntry;
import app.requests.NetworkRequest2;
import app.util5.RawResponse;
import httpdata.HttpData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Stands in for the Volley-copy network helpers (NetworkUtility): body reading and 304 answers. */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    /**
     * The pool argument is ignored in this stub; Volley's own helper reads the body through a
     * buffer it takes from that pool.
     */
    public static byte[] readBody(InputStream in, int length, HttpData pool) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? length : 1024);
        try {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** A 304: the cached body with the cached headers, updated by the new ones. */
    public static RawResponse notModified(NetworkRequest2 request, List<HeaderEntry> headers) {
        CacheEntry entry = request.cacheEntry;
        if (entry == null) return new RawResponse(304, null, true, headers);
        List<HeaderEntry> merged = new ArrayList<>(headers);
        if (entry.allResponseHeaders != null) {
            for (HeaderEntry h : entry.allResponseHeaders) {
                boolean present = false;
                for (HeaderEntry n : headers) if (n.name.equalsIgnoreCase(h.name)) present = true;
                if (!present) merged.add(h);
            }
        }
        return new RawResponse(304, entry.data, true, merged);
    }
}
