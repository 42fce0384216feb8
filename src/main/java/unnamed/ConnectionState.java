package unnamed;

/** A connection's state object; readers lock it to wait for writers to finish updating it. */
public final class ConnectionState {
}
