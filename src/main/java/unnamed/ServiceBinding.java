package unnamed;

/** Provides from a service binding: its connection info comes from the connection provider. */
public abstract class ServiceBinding implements ObjectProvider {
    /**
     * Public and unset here; it stays null until something assigns it.
     */
    public LazyProvider connection;
}
