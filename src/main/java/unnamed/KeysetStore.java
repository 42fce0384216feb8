package unnamed;

/** Storage a keyset is read from and written to. */
public interface KeysetStore {
}
