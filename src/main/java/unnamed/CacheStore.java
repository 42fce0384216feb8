package unnamed;

/** Stores cached ad responses. */
public interface CacheStore {
}
