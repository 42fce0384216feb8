package unnamed;

/**
 * Two roles. The process-wide counter of the VPN session (InstalledAppsLoader.getInstance()):
 * the latest byte totals the screens report; stop() clears them when the session ends. And a
 * server time sample (timestamp, its offset from the local clock, the servers' addresses).
 */
public final class TrafficCounter {
    public long timestamp;
    public long offset;
    public Object primaryIp;
    public Object secondaryIp;

    /**
     * Byte totals are replaced, not added to: each set overwrites the previous total.
     */
    public long bytesIn;
    public long bytesOut;

    public TrafficCounter() {
    }

    public TrafficCounter(long timestamp, long offset) {
        this.timestamp = timestamp;
        this.offset = offset;
    }

    /**
     * Synchronized like the setters, so a clear never interleaves with a write.
     */
    public synchronized void stop() {
        bytesIn = 0;
        bytesOut = 0;
    }

    public synchronized void setBytesIn(long bytes) {
        bytesIn = bytes;
    }

    public synchronized void setBytesOut(long bytes) {
        bytesOut = bytes;
    }

    /**
     * Same as setBytesIn and takes the same lock.
     */
    public void setDownloaded(long bytes) {
        setBytesIn(bytes);
    }

    public void setUploaded(long bytes) {
        setBytesOut(bytes);
    }
}
