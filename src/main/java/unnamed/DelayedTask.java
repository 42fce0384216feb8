/*
 * Runnable that drives a RetryScheduler by id: ids 0 and 1 call retry() on whatever thread runs
 * the task. Any other id posts a new DelayedTask with id 1 to the scheduler's executor, so retry()
 * then runs there.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int taskId;
    public final RetryScheduler owner;

    public DelayedTask(RetryScheduler retryScheduler, int i) {
        this.taskId = i;
        this.owner = retryScheduler;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        RetryScheduler retryScheduler =
                this.owner;
        switch (i) {
            case 1:
                retryScheduler.retry();
                return;
            case 0:
                retryScheduler.retry();
                return;
            default:
                DelayedTask task =
                        new DelayedTask(retryScheduler, 1);
                retryScheduler.executor.execute(task);
                return;
        }
    }
}
