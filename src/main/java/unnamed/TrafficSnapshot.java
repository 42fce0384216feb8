package unnamed;

/**
 * The VPN session's traffic at one moment: duration in seconds, bytes received (downloaded,
 * bytesIn, downloadTotal) and sent (uploaded, bytesOut, uploadTotal), and the speeds in bytes per
 * second since the previous snapshot.
 */
public final class TrafficSnapshot {
    public final long duration;
    public final long downloaded;
    public final long uploaded;
    public final long bytesIn;
    public final long bytesOut;
    public final long downloadTotal;
    public final long uploadTotal;
    public final double downloadSpeed;
    public final double uploadSpeed;

    /**
     * duration is in seconds; the speeds are bytes per second since the previous snapshot, as
     * passed in.
     */
    public TrafficSnapshot(long duration, long received, long sent, double downloadSpeed, double uploadSpeed) {
        this.duration = duration;
        // The three received fields always hold the same count.
        this.downloaded = this.bytesIn = this.downloadTotal = received;
        // The three sent fields always hold the same count.
        this.uploaded = this.bytesOut = this.uploadTotal = sent;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }
}
