/*
 * A TimeoutException that records an empty stack trace instead of capturing frames, which makes it
 * cheaper to create and throw.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class LightweightTimeoutException
extends TimeoutException {
    public final int stackTraceMode;
    public LightweightTimeoutException(String message, int value) {
        super(message);
        this.stackTraceMode = value;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // The Throwable constructor calls fillInStackTrace before stackTraceMode is assigned, so
        // at that point mode still reads 0. Both branches set the same empty trace.
        int mode = this.stackTraceMode;
        synchronized (this) {
            switch (mode) {
                case 0: {
                    this.setStackTrace(new StackTraceElement[0]);
                    return this;
                }
                default: {
                    this.setStackTrace(new StackTraceElement[0]);
                    break;
                }
            }
        }
        return this;
    }
}
