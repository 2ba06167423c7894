package httpdata;

import app.http.HeaderEntry;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for a Volley-copy name that the code uses in two roles: an HTTP stack's answer
 * (HttpResponse: code, headers, length, body) and, built with no arguments, the byte pool that
 * BasicNetwork reads bodies with (a plain holder here: bodies are read into new arrays).
 */
public class HttpData {
    public final int code;
    public final List<HeaderEntry> headers;
    public final int length;
    public final InputStream body;

    public HttpData() {
        this(0, Collections.emptyList(), -1, null);
    }

    public HttpData(int code, List<HeaderEntry> headers, int length, InputStream body) {
        this.code = code;
        this.headers = headers;
        this.length = length;
        this.body = body;
    }
}
