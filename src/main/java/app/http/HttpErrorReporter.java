/*
 * Turns a failed response on a wrapped HttpURLConnection into a readable message, and disconnects
 * the connection on close. getErrorMessage checks the status class first and, only on failure,
 * joins the URL, the status code and the error body from readErrorStream.
 */
package app.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Class responsible for reporting HTTP errors.
 */
public final class HttpErrorReporter implements Closeable {

    public final HttpURLConnection connection;

    /**
     * Appends each line with a trailing newline, so a body of lines a and b yields "a\nb\n"; the
     * reader is closed in finally, and a failing close is ignored.
     */
    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        var stream = connection.getErrorStream();
        var streamReader = new InputStreamReader(stream);
        var bufferedReader = new BufferedReader(streamReader);

        var builder = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e) {
                // No-op
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for a 2xx response, otherwise a description of the failure.
     */
    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        boolean isSuccessful;
        try {
            // Integer division keeps the hundreds digit: 204 / 100 is 2, which counts as success,
            // while 404 / 100 is 4, which counts as failure.
            isSuccessful = (connection.getResponseCode() / 100) == 2;
        } catch (IOException e) {
            // An IOException here counts as failure, so building a message is still attempted.
            isSuccessful = false;
        } catch (NullPointerException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }

        try {
            if (isSuccessful) {
                return null;
            }

            URL fetchUrl = connection.getURL();
            int responseCode = connection.getResponseCode();
            String errorMessage = readErrorStream(connection);
            // For a 404 this gives "Unable to fetch <url>. Failed with 404", then a newline, then
            // the body.
            return "Unable to fetch " + fetchUrl + ". Failed with " + responseCode + "\n" + errorMessage;
        } catch (IOException | NullPointerException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    public HttpErrorReporter(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
