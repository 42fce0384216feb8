package unnamed;

/** Provides an object to the factory that is built from it. */
public interface ObjectProvider extends Provider {
}
