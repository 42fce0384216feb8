package unnamed;

/** Receives the cues decoded from a subtitle sample. */
public interface CueSink {
    /**
     * Gets a whole batch, so all its cues share one start time and duration.
     */
    void accept(CueBatch batch);
}
