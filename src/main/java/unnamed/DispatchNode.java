package unnamed;

/** A node queued on a RequestDispatcher. */
public interface DispatchNode {
}
