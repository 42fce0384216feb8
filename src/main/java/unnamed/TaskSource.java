package unnamed;

/** A source of one ad-request task, identified by its id. */
public interface TaskSource {
    /**
     * Returns the task this source stands for; getId identifies the source.
     */
    AdResult createTask();

    int getId();
}
