// Stand-in for the ads SDK's local ad-loader builder: its loaders load nothing.
package unnamed;

/** The local ad-loader builder used when no remote one is there: its loaders load nothing. */
public final class RemoteBuilderStub implements RemoteAdLoaderBuilder {
    public NativeAdOptionsParcel options;

    @Override
    public final RemoteBuilderWrapper build() {
        return new RemoteBuilderWrapper(this);
    }

    @Override
    public final void insertAdOptions(NativeAdOptionsParcel options) {
        this.options = options;
    }
}
