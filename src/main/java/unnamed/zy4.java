package unnamed;

// Fills in fields of a report message through its builder
public interface zy4 {
    /**
     * Writes into the given builder and returns nothing.
     */
    void h(l03 builder);
}
