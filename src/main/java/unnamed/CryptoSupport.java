package unnamed;

/**
 * Which crypto algorithms may be used. FIPS-only mode is never switched on in this app, so every
 * algorithm (whatever its FIPS compatibility level) is available.
 */
public final class CryptoSupport {
    /** Whether only FIPS-approved algorithms backed by BoringCrypto may be used. */
    public static final boolean FIPS_ONLY = false;

    private CryptoSupport() {
    }

    /** compatibility: 0 FIPS-approved, 1 not FIPS-approved. */
    public static boolean isAvailable(int compatibility) {
        // While FIPS_ONLY is false this always returns true; with it true, only compatibility 0
        // passes.
        return !FIPS_ONLY || compatibility == 0;
    }
}
