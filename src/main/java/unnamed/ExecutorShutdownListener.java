/*
 * Wraps a LoaderCallback so that the given ThreadPoolExecutor is shut down once the delegate has
 * handled either outcome. Both callbacks forward first and call shutdown in a finally block, so
 * shutdown still runs if the delegate throws, and the delegate's exception still propagates.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownListener extends LoaderCallback {
   public final LoaderCallback delegate;
   public final ThreadPoolExecutor executor;

   public ExecutorShutdownListener(LoaderCallback delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailure(Throwable error) {
    ThreadPoolExecutor executor = this.executor;

    try {
        this.delegate.onFailure(error);
    } finally {
        executor.shutdown();
    }
}

   @Override
   public final void onSuccess(Result result) {
    ThreadPoolExecutor executor = this.executor;

    try {
        this.delegate.onSuccess(result);
    } finally {
        executor.shutdown();
    }
}
}
