// Stand-in for the ads SDK's ad-loader builder lookup: no Play services module, so the client API, then
// the local builder.
package unnamed;

import android.content.Context;

/**
 * Gets the ad-loader builder for an ad unit: no dynamite module is there, the client API is
 * asked next, and the local stub builder is the fallback.
 */
public final class RemoteBuilderFactory extends RemoteObjectLoader {
    public final AdClientApi clientApi;
    public final Context context;
    public final String adUnitId;
    public final RemoteRequestArgs args;

    public RemoteBuilderFactory(AdClientApi clientApi, Context context, String adUnitId, RemoteRequestArgs args) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.args = args;
    }

    @Override
    public final Object fallback() {
        return new RemoteBuilderStub();
    }

    @Override
    public final Object loadFromDynamite() {
        // Always null here; the ads SDK would load this from the Play services module.
        return null;
    }

    @Override
    public final Object loadFromClient(SignalClientApi api) {
        return clientApi.createAdLoaderBuilder(context, adUnitId, args);
    }
}
