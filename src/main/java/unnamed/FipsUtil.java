package unnamed;

/** Whether an algorithm may be used given Tink's FIPS mode; FIPS-only mode is off, so every one may. */
public final class FipsUtil {
    private FipsUtil() {
    }

    public static boolean isCompatible(int algorithmCompatibility) {
        // Refuses only compatibility value 1, and only while restricted.
        return !ComplianceMode.isRestricted() || algorithmCompatibility != 1;
    }
}
