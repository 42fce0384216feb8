package unnamed;

/** Data-partition figures in bytes when a crash happened; -1 where unknown. */
public final class StorageStats {
    public final String label;
    public final long available;
    public final long used;
    public final long total;

    /**
     * Fields are kept as given; any size may be -1 when not known.
     */
    public StorageStats(String label, long available, long used, long total) {
        this.label = label;
        this.available = available;
        this.used = used;
        this.total = total;
    }
}
