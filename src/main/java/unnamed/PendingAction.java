package unnamed;

/** An action waiting to run on a connection session. */
public interface PendingAction {
}
