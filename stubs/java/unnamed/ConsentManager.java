// Stand-in for the consent SDK's consent information: a request finds consent not required.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent information of the app: its status, whether a request was made and when requests
 * were made. This build has no consent form: a request finds consent not required.
 */
public final class ConsentManager {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    /** When consent requests were made (System.currentTimeMillis). */
    public static final class RequestHistory {
        public final AtomicReference<Queue<Long>> queueRef = new AtomicReference<>(new ArrayDeque<>());
    }

    public final Object lock = new Object();
    public final RequestHistory history = new RequestHistory();
    public final ConsentComponent component;
    public boolean requested;
    public int status = UNKNOWN;

    public ConsentManager(ConsentComponent component) {
        this.component = component;
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return status == NOT_REQUIRED || status == OBTAINED;
        }
    }
}
