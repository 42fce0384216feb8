package unnamed;

/** The options a configured stream filter reads with. */
public enum FilterOption {
    /**
     * The only option value.
     */
    STANDARD
}
