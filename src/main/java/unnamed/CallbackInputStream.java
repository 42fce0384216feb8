/*
 * Passes reads to the wrapped response stream and tells the callback once it is closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a response file; closing it tells the response's callback. */
public final class CallbackInputStream extends FilterInputStream {
    public final ResponseCallback callback;

    public CallbackInputStream(InputStream in, ResponseCallback callback) {
        super(in);
        this.callback = callback;
    }

    @Override
    public void close() throws IOException {
        // The finally block runs the callback even when closing the wrapped stream throws; a null
        // callback is skipped.
        try {
            super.close();
        } finally {
            if (callback != null) {
                callback.onStreamClosed();
            }
        }
    }
}
