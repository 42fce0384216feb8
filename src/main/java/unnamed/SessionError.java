package unnamed;

/** The last error of a connection session. */
public interface SessionError {
}
