package unnamed;

/** A node of the overlay tree; its service holds the connector calls go through. */
public final class OverlayNode {
    /** The node's service side. */
    public static final class Service {
        /**
         * Each service keeps the connector it was built with.
         */
        public final ServiceConnector connector;

        public Service(ServiceConnector connector) {
            this.connector = connector;
        }
    }

    /**
     * Calls reach the connector through this service.
     */
    public final Service service;

    public OverlayNode(Service service) {
        this.service = service;
    }
}
