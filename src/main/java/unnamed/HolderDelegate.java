package unnamed;

/** What a DelegatingHolder delegates to: the key type a key manager serves. */
public interface HolderDelegate {
}
