package unnamed;

/** Stores the components a client is made of. */
public interface ComponentStore {
}
