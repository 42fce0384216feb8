package unnamed;

/** The configuration of an ad preload. */
public interface PreloadConfig {
}
