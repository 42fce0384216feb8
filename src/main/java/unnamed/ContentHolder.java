package unnamed;

/** Holds a manager whose content can be refreshed. */
public final class ContentHolder {
    /**
     * Fixed at construction; the holder never swaps in another manager.
     */
    public final Refreshable manager;

    public ContentHolder(Refreshable manager) {
        this.manager = manager;
    }
}
