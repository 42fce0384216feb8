package unnamed;

/** The source an event is stamped for (what was playing when it happened); it declares no members. */
public interface LifecycleProvider {
}
