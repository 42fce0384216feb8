package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/** Records one breadcrumb event (JSON) at a time offset in the crash reporting core's log. */
public final class BreadcrumbTask implements Runnable {
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String eventJson;

    public BreadcrumbTask(CrashlyticsCore core, long timestamp, String eventJson) {
        this.core = core;
        this.timestamp = timestamp;
        this.eventJson = eventJson;
    }

    @Override
    public void run() {
        ((SessionWriter) core.g.i.q).write(timestamp, eventJson);
    }
}
