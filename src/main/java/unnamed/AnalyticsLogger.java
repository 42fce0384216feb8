package unnamed;

import android.os.Bundle;

/** Logs analytics events: origin, parameters and event name. */
public interface AnalyticsLogger extends AnalyticsBridge {
    /**
     * Arguments come in the order origin, then parameters, then the event name.
     */
    void logEvent(String origin, Bundle params, String name);
}
