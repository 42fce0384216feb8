package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/** Hands analytics breadcrumbs to the crash reporting core. */
public final class CoreBreadcrumbHandler {
    public final CrashlyticsCore core;

    public CoreBreadcrumbHandler(CrashlyticsCore core) {
        // The core that receives breadcrumbs, fixed at construction.
        this.core = core;
    }
}
