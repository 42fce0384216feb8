package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closing a resource at the end of a block, keeping the block's own failure first; message building. */
public final class Closeables {
    private Closeables() {
    }

    /** Closes the resource (if any); a close failure is added to cause when there is one. */
    public static void closeFinally(Closeable resource, Throwable cause) throws IOException {
        if (resource == null) return;
        // With no earlier failure, a close exception propagates as it is.
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            // The block's failure stays primary and the close failure is attached to it. Catching
            // Throwable also covers Errors.
            cause.addSuppressed(closeFailure);
        }
    }

    /** The message with the class's name appended. */
    public static String appendClassName(Class<?> type, StringBuilder message) {
        // Appends to the given builder, so the caller's builder changes too.
        return message.append(type.getName()).toString();
    }
}
