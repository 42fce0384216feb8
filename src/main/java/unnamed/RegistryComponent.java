package unnamed;

/**
 * The app-check component of the registry; container is the registry it lives in.
 */
public final class RegistryComponent {
    /**
     * The registry this component lives in; fixed at construction.
     */
    public final ComponentRegistry container;

    public RegistryComponent(ComponentRegistry container) {
        this.container = container;
    }
}
