package unnamed;

// Called once with the cause (null on normal completion) when a scope completes
public interface mz {
    /**
     * Runs once; implementations must check cause for null before using it.
     */
    void a(Throwable cause);
}
