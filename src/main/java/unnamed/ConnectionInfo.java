package unnamed;

import android.content.pm.ApplicationInfo;

/** The application a service connection is made for. */
public final class ConnectionInfo {
    /**
     * Not set here; null until assigned.
     */
    public ApplicationInfo config;
}
