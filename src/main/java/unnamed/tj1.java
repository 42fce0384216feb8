package unnamed;

import java.util.List;

// A data store's initializer: r holds the tasks still to run on the first read (null once run)
public final class tj1 {
    /**
     * Null means no tasks remain to run.
     */
    public List<Object> r;

    public tj1(List<Object> initTasks) {
        this.r = initTasks;
    }
}
