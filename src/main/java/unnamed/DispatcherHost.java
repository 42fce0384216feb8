package unnamed;

/** The owner of a RequestDispatcher. */
public interface DispatcherHost {
}
