/*
 * Performs one blocking HTTP exchange on the thread that runs it, using the executor's base URL
 * and timeout. It settles the request config's future either with the status and body or with the
 * exception that stopped it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request to the executor's base URL plus path (POST with the body, or GET) and completes the request's future with a ResponseModel, or fails it.
 */
public final class RequestTask implements Runnable {
    public final RequestExecutor executor;
    public final String path;
    public final RequestConfig config;
    public final boolean post;
    public final String contentType;
    public final byte[] body;

    public RequestTask(RequestExecutor executor, String path, RequestConfig config, boolean post, String contentType, byte[] body) {
        this.executor = executor;
        this.path = path;
        this.config = config;
        this.post = post;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(executor.baseUrl + path).openConnection();
            // The long timeout is cast to int, and the same value bounds the connect phase and the
            // read phase separately.
            connection.setConnectTimeout((int) executor.timeoutMillis);
            connection.setReadTimeout((int) executor.timeoutMillis);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                // The output stream is opened and closed even when body is null, so the POST is
                // sent with an empty body.
                try (OutputStream out = connection.getOutputStream()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more reads the error stream, which may be null, so an HTTP error
            // still completes the future normally with its code; only exceptions fail it.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    // Reads 4096-byte chunks until end of stream; a null stream leaves the body
                    // empty.
                    while ((n = stream.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            config.future.delegate.set(new ResponseModel(code, bytes.toString("UTF-8")));
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a timeout, fails the future instead of
            // escaping run.
            config.future.delegate.setException(e);
        } finally {
            // Runs on both paths; connection is still null only if opening the URL failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
