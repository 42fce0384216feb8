package unnamed;

/** Parses the parameters of a key type. */
public interface ConfigSettings {
}
