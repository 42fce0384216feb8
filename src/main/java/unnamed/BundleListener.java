package unnamed;

import android.os.Bundle;

/** Takes an analytics event as a bundle. */
public interface BundleListener {
    /**
     * Receives one event's parameters packed in a Bundle.
     */
    void logEvent(Bundle bundle);
}
