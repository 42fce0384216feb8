package unnamed;

/** A Tink key type manager (obfuscated name), registered by its key type URL. */
public interface d55 {
    /**
     * The key type URL this manager is registered under.
     */
    String getKeyType();
}
