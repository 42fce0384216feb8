package unnamed;

/** A server node of a connection session. */
public interface SessionNode {
}
