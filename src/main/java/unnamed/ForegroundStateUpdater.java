package unnamed;

/** Moves running work into the foreground; its requests run on the task executor. */
public final class ForegroundStateUpdater {
    public final BackgroundExecutor taskExecutor;

    /**
     * Keeps the executor it is given; its requests run there.
     */
    public ForegroundStateUpdater(BackgroundExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
