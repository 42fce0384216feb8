package unnamed;

/** Provides a value; the binding type the lazy and delayed providers wrap. */
public interface Provider extends LazyProvider {
}
