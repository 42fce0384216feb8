package unnamed;

/** A provider that makes its value once and keeps it. */
public interface CachedProvider extends LazyProvider {
}
