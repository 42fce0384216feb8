package unnamed;

/** Work that runs when execute is called. */
public interface Executable {
    /**
     * Runs the work; which thread it runs on is up to the caller.
     */
    void execute();
}
