package unnamed;

/** Checks on the values the ads components are provided with. */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** A provider may not provide null. */
    public static Object requireProvided(Object value) {
        // A null result fails here, at the provider, not later where it is used.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * Same check as requireProvided.
     */
    public static Object checkNotNull(Object value) {
        return requireProvided(value);
    }
}
