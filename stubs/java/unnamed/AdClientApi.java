// Stand-in for the ads SDK's in-process client API: it creates no signal generator or ad-loader builder.
package unnamed;

import android.content.Context;

/**
 * The in-process ads client API. No ads SDK stands behind it in this build, so it creates
 * nothing and every loader falls back to its local stand-in.
 */
public class AdClientApi implements SignalClientApi {
    @Override
    public Object createSignalGenerator(WrappedObject context, SignalRequestInfo requestInfo, int version) {
        return null;
    }

    public RemoteAdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, RemoteRequestArgs args) {
        return null;
    }
}
