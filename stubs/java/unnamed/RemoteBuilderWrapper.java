// Stand-in for the ads SDK's local ad loader: it never loads.
package unnamed;

/** The ad loader a local builder makes: it never loads an ad, so it is never loading. */
public final class RemoteBuilderWrapper {
    public final RemoteBuilderStub builder;

    public RemoteBuilderWrapper(RemoteBuilderStub builder) {
        this.builder = builder;
    }

    public final boolean isLoading() {
        // Fixed false, unlike an ads SDK loader mid-load.
        return false;
    }
}
