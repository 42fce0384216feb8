package unnamed;

/** Closes an item when it is done with. */
public interface ItemCloser {
    void close(Object item);
}
