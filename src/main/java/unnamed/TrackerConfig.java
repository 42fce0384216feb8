package unnamed;

/** The config an ad tracker is built with. */
public interface TrackerConfig {
}
