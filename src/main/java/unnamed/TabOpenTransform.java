/*
 * Opens an ad's URL in a viewing activity when one is given, then asks the handler's tab factory
 * for the ad object. That object is returned inside an already-completed future, so later steps
 * get it at once.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Kind 0: opens the ad's tab URL from the handler's activity, then makes the ad object for it. */
public final class TabOpenTransform implements TransformedFuture.Function {
    public final TabUrlHandler handler;
    public final Uri uri;
    public final AdRequestContext requestContext;
    public final AdConfig config;
    public final ServerInfo serverInfo;
    public final int kind;

    public TabOpenTransform(TabUrlHandler handler, Uri uri, AdRequestContext requestContext, AdConfig config, ServerInfo serverInfo, int kind) {
        this.handler = handler;
        this.uri = uri;
        this.requestContext = requestContext;
        this.config = config;
        this.serverInfo = serverInfo;
        this.kind = kind;
    }

    @Override
    public final PendingResult apply(Object input) {
        // With a null uri, no activity starts, but the ad object is still created below.
        if (uri != null) {
            handler.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        // handler.tabData must be a TabComponentFactory, or the cast throws ClassCastException.
        return new CompletedFuture(((TabComponentFactory) handler.tabData).create(requestContext, config, serverInfo));
    }
}
