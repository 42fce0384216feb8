package unnamed;

import android.os.Bundle;

/** Receives analytics events: as a name with parameters, or as a message. */
public interface EventReceiver {
    /**
     * A named event together with its parameter bundle.
     */
    void logBreadcrumb(String eventName, Bundle params);

    void sendEvent(MessengerClient event);
}
