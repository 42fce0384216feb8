package unnamed;

/** The extra arguments a remote ad-loader builder is created with. */
public final class RemoteRequestArgs {
}
