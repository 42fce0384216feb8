package unnamed;

/** Output-prefix variant of MAC keys; ZERO_SUFFIX tags get a zero byte appended to the data. */
public enum OutputPrefixType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    TINK, CRUNCHY, ZERO_SUFFIX, NO_PREFIX
}
