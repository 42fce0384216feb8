package unnamed;

/** Source of events: makes the sampler that decides which events are recorded. */
public interface EventSource {
    /**
     * Called to obtain the sampler that decides which events get recorded.
     */
    Sampler create();
}
