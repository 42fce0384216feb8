package unnamed;

/** The format an ad is loaded in. */
public interface AdFormatConfig {
}
