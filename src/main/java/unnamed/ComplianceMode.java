package unnamed;

/** Tink's FIPS-only mode, which this build never turns on. */
public final class ComplianceMode {
    private ComplianceMode() {
    }

    /**
     * Always false, so the restricted path is never taken.
     */
    public static boolean isRestricted() {
        return false;
    }
}
