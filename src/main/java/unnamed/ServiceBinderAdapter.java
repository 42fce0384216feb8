package unnamed;

/** Turns the integrity service's binder into its interface. */
public interface ServiceBinderAdapter {
}
