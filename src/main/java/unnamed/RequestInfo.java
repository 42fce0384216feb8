package unnamed;

/** Where a request's context and app info come from. */
public final class RequestInfo {

    /** Supplies the app info of a request. */
    public interface AppInfoSource {
        AppInfo get();
    }

    public final Object contextProvider;
    public final AppInfoSource appInfoProvider;

    /**
     * Providers are stored as given; app info is read only when get is called.
     */
    public RequestInfo(Object contextProvider, AppInfoSource appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }
}
