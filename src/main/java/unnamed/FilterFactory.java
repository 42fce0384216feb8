package unnamed;

/** Makes the filters a media stream is tried with, in order. */
public interface FilterFactory {
    /**
     * Order matters: filters are tried in the order returned.
     */
    StreamFilter[] createFilters();
}
