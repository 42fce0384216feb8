package unnamed;

// Outcome of an ad operation
public enum z26 {
    /**
     * Only two outcomes, so code that switches on them needs no other case.
     */
    SUCCESS,
    FAILURE
}
