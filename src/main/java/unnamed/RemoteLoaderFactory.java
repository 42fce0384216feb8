package unnamed;

/** Creates the loaders of remote ads objects. */
public interface RemoteLoaderFactory {
}
