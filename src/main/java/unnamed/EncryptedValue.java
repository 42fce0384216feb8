package unnamed;

/** An encrypted keyset, as read from storage. */
public interface EncryptedValue {
}
