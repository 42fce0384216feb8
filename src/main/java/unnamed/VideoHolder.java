package unnamed;

/** Holds an ad's video view listener. */
public class VideoHolder {
    /**
     * Public and mutable; null until set.
     */
    public VideoListener listener;
}
