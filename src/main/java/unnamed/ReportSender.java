package unnamed;

import java.util.concurrent.CompletableFuture;

/** Completion source of a task: completed once with a result or a failure. */
public final class ReportSender extends CompletableFuture<Object> {
    public void setResult(Object result) {
        complete(result);
    }

    /**
     * fail and setException do the same thing; after the first completion, later calls are
     * ignored.
     */
    public void fail(Exception e) {
        completeExceptionally(e);
    }

    public void setException(Exception e) {
        completeExceptionally(e);
    }
}
