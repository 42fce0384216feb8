/*
 * Context, web view and URL prefix are fixed at construction. adListener starts null and is only
 * ever assigned from outside.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.webkit.WebView;

/** A web view showing an ad: its context, ad URL prefix, remote listener and height. */
public final class AdWebViewHolder {
    public final Context context;
    public final WebView webView;
    public final String adUrlPrefix;
    public Listener adListener;

    public AdWebViewHolder(Context context, WebView webView, String adUrlPrefix) {
        this.context = context;
        this.webView = webView;
        this.adUrlPrefix = adUrlPrefix;
    }

    public String getAdUrlPrefix() {
        return adUrlPrefix;
    }

    /**
     * Changes only the height of the web view's existing layout params and reapplies them so the
     * view lays out again; if the view has no params yet, nothing happens.
     */
    public void setAdHeight(int height) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params != null) {
            params.height = height;
            webView.setLayoutParams(params);
        }
    }

    /** The remote ad listener. */
    public interface Listener {
        /**
         * Every call may throw RemoteException, so callers must catch it.
         */
        void onAdFailedToLoadWithError(ConfigData error) throws RemoteException;

        void onAdFailedToLoad(int errorCode) throws RemoteException;

        void onAdResized() throws RemoteException;

        void onAdClicked() throws RemoteException;

        void onAdOpened() throws RemoteException;
    }
}
