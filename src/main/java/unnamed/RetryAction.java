/*
 * Stateless WorkerResult: any two instances of exactly this class are equal, share one fixed hash,
 * and print as Retry.
 */
package unnamed;

public final class RetryAction extends WorkerResult {
    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && RetryAction.class == obj.getClass());
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
