package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Transport runtime singleton: its uploader keeps the upload attempts it is asked for. */
public final class TransportRuntime {
    /**
     * Created once when the class loads, so every caller shares one uploader.
     */
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** Logs upload attempts per transport context. */
    public static final class Uploader {
        public final List<Object[]> attempts = new ArrayList<>();

        /**
         * Synchronized because attempts is a plain ArrayList; each call adds one entry, repeats
         * included.
         */
        public synchronized void logAndUpdateState(TransportContext context, int attempt) {
            attempts.add(new Object[] {context, attempt});
        }
    }
}
