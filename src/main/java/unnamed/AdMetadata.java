package unnamed;

/** The metadata of a loaded ad. */
public interface AdMetadata {
}
