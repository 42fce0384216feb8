package unnamed;

/** The context a buffered flow runs its producer in. */
public interface UndeliveredHandler {
}
