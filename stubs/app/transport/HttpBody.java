package app.transport;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stands in for the Volley-copy body stream of an HttpURLConnection: the error stream for an
 * error status, and closing it disconnects.
 */
public class HttpBody extends FilterInputStream {
    private final HttpURLConnection connection;

    public HttpBody(HttpURLConnection connection) {
        super(open(connection));
        this.connection = connection;
    }

    private static InputStream open(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        connection.disconnect();
    }
}
