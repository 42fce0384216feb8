package unnamed;

/** Receives one sample: its flags (4 is end of stream), time, and whether it waits for keys. */
public final class SampleBuffer {
    public int flags;
    public long timeUs;
    public boolean waitingForKeys;

    /**
     * All three fields are reset, so a reused buffer keeps nothing from its last sample.
     */
    public final void clear() {
        flags = 0;
        timeUs = 0L;
        waitingForKeys = false;
    }
}
