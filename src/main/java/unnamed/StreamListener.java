package unnamed;

/** Listens to a stream source's transfers; it declares no members of its own. */
public interface StreamListener {
}
