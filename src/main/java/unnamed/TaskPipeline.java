package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the named stages of an ad task pipeline and keeps the stages that were started. */
public final class TaskPipeline {
    /**
     * One shared, already-done future with a null value, given to every stage this pipeline makes.
     */
    public static final CompletedFuture READY_FUTURE = new CompletedFuture(null);
    public final List<PipelineStage> started = new ArrayList<>();

    public final PipelineStage stage(PendingResult future, TaskLabel label) {
        return new PipelineStage(this, label, null, READY_FUTURE, Collections.EMPTY_LIST, future);
    }

    /**
     * Synchronized because started is a plain ArrayList; every add goes through this lock.
     */
    public final synchronized void record(PipelineStage stage) {
        started.add(stage);
    }
}
