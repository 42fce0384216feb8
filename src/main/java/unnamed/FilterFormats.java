package unnamed;

/** The formats a configured stream filter reads. */
public enum FilterFormats {
    /**
     * The only format, so a configured filter always reads this one.
     */
    DEFAULT_FORMAT
}
