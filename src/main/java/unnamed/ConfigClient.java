package unnamed;

/** A client of the config service, handed to a ContextSource; it declares no members. */
public interface ConfigClient {
}
