package unnamed;

/** A legacy Tink key manager (obfuscated name), registered by its key type URL. */
public interface z45 {
    /**
     * The type URL the manager is registered under.
     */
    String getKeyType();
}
