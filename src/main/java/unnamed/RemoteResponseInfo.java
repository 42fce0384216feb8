package unnamed;

/** The response info a remote ad service gives for its ad. */
public interface RemoteResponseInfo {
}
