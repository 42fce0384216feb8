package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the background workers and packet factories: two constructor arguments kept as given,
 * and an init state (0 pending, 1 ready, -1 failed).
 */
public class ListenableWorker2 {
    public final Object first;
    public final Object second;
    /**
     * Starts at 0 (pending). It is typed Object, so readers must cast it to AtomicInteger.
     */
    public final Object initState = new AtomicInteger(0);

    public ListenableWorker2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Packet-factory form: the nonce becomes first, and the tag size, boxed as an Integer, becomes
     * second.
     */
    public ListenableWorker2(byte[] nonce, int tagSize) {
        this.first = nonce;
        this.second = tagSize;
    }

    /** Does the work; a worker with no work of its own is done at once. */
    public boolean doWork() {
        return true;
    }

    /** Makes a packet; a worker with no packet format of its own makes none. */
    public Packet createPacket(int id, byte[] data) {
        // Returns null by default, so callers must handle getting no packet.
        return null;
    }
}
