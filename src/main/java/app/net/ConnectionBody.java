package app.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Body of an HTTP response: reads the connection's stream (the error stream for a failed status)
 * and disconnects the connection when closed.
 */
public final class ConnectionBody extends FilterInputStream {
    private final HttpURLConnection connection;

    public ConnectionBody(HttpURLConnection connection) {
        super(open(connection));
        this.connection = connection;
    }

    private static InputStream open(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream error = connection.getErrorStream();
            if (error != null) {
                return error;
            }
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    throw e;
                }
            };
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        connection.disconnect();
    }
}
