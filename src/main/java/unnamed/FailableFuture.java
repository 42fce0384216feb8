package unnamed;

/** A future that can hand out its failure directly, without a get() that throws. */
public interface FailableFuture {
    /** The failure the future ended with, or null while it is pending or if it succeeded. */
    Throwable getFailure();
}
