package unnamed;

/** Takes the handler that analytics breadcrumbs go to. */
public interface BreadcrumbRegistry {
    /**
     * Breadcrumbs are delivered to the handler passed here.
     */
    void registerReceiver(CoreBreadcrumbHandler handler);
}
