package unnamed;

/** The ads cache service, reached through a bound connection. */
public interface CacheService {
}
