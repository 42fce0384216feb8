package unnamed;

/** The client an integrity check is made through. */
public interface IntegrityClient {
}
