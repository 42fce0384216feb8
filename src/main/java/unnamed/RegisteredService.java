package unnamed;

/**
 * The app-check provider registered in the component registry when it is prepared.
 */
public final class RegisteredService {
    /**
     * The registry the provider is registered in; fixed at construction.
     */
    public final ComponentRegistry registry;

    public RegisteredService(ComponentRegistry registry) {
        this.registry = registry;
    }
}
