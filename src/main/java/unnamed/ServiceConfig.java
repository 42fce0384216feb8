package unnamed;

/** The configuration a Service is built with: its scheduler. */
public interface ServiceConfig {
    /**
     * Supplies the scheduler that a built Service keeps.
     */
    Scheduler getScheduler();
}
