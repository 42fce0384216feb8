package unnamed;

/** A request to run a tracking work: its worker, delay, repeat interval (0 for once), input and auth token. */
public final class TrackingRequest {
    public final Class<?> workerClass;
    public long initialDelay;
    /**
     * 0 means the work runs once; otherwise it repeats at this interval.
     */
    public long interval;
    public ObjectHolder inputData;
    public String token;

    public TrackingRequest(Class<?> workerClass) {
        this.workerClass = workerClass;
    }
}
