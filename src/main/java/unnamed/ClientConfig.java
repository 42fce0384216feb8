package unnamed;

/** The config a client is built with. */
public interface ClientConfig {
}
