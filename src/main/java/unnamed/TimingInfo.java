package unnamed;

/** What an initializer is started with; info is handed to it as is. */
public final class TimingInfo {
    /**
     * Passed on unchanged; this class neither reads nor checks it.
     */
    public final Object info;

    public TimingInfo(Object info) {
        this.info = info;
    }
}
