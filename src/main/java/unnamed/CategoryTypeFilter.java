package unnamed;

/** A filter of results by category type. */
public final class CategoryTypeFilter {
    /** Bit 0 is set when the filter names its category explicitly. */
    public int bitField0_;
}
