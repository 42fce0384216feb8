/*
 * Holds a WorkDatabase and a task executor; its log tag is built once from "WorkProgressUpdater".
 * The ConfigHolder argument is stored into a TaskExecutor field, so it must be assignable to
 * TaskExecutor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdaterTask {
    public static final String TAG = Logger.createTag("WorkProgressUpdater");
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdaterTask(WorkDatabase workDatabase, ConfigHolder taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
