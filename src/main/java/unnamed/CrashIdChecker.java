package unnamed;

/** The work that checks a reported crash id; its requests carry the id under idKey. */
public final class CrashIdChecker {
    /** The input key of the crash id to check. */
    public static final String idKey = "crash_id";

    /**
     * Never instantiated; the class only holds the input key.
     */
    private CrashIdChecker() {
    }
}
