/*
 * One `WebViewClient` serves several hosts, and `mode` picks the behaviour of each callback. Each
 * branch casts `target` to its host type: mode 0 a `WebscreenActivity`, 1 a `ConsentHost`, 2 a
 * `NativeBridgeRegistry`, 3 an `AdWebViewHolder`. Callbacks with no branch for the current mode
 * fall back to the `WebViewClient` defaults. Host objects are changed directly through their
 * fields, such as `wallLoaded`, `bridge` and the activity's views. In mode 3, ad state moves to
 * the host through listener calls and `setAdHeight`.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.WebscreenActivity;

import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.Locale;
import java.util.Objects;

import xyz.eutvpn.app.R;

public final class MultiWebViewClient extends WebViewClient {

    /**
     * Must be an instance of the type that `mode` expects, or the first callback handled for that
     * mode throws `ClassCastException`.
     */
    public final Object target;

    public final int mode;

    public MultiWebViewClient(ConsentHost host) {
        this.mode = 1;
        // Rejects a null host up front; the general constructor performs no such check.
        this.target = Objects.requireNonNull(host);
    }

    /**
     * Callers must pair `mode` with a matching `target`; nothing here checks them against each
     * other.
     */
    public MultiWebViewClient(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        switch (mode) {
            case 1: {
                ConsentHost consentHost = (ConsentHost) target;
                if (url != null && url.startsWith("consent://")) {
                    consentHost.formController.handleConsentUrl(url);
                }
                break;
            }
            default: {
                super.onLoadResource(webView, url);
                break;
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        switch (mode) {
            case 0: {
                // An empty title is treated as a failed page. The activity resets its URL from a
                // string resource and restarts with its template intent; otherwise the placeholder
                // views are hidden and the WebView is shown.
                if (Objects.equals(webView.getTitle(), "")) {
                    WebscreenActivity target = (WebscreenActivity) this.target;
                    target.url = target.getString(R.string.eutvpn_speedtest_url);
                    target.restartWith(target.templateIntent);
                } else {
                    WebscreenActivity target = (WebscreenActivity) this.target;
                    target.siteLink.setVisibility(View.GONE);
                    target.progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
                // Runs after either branch. On the speed-test screen, if the menu view exists, it
                // posts a `SpeedTestPrompt` on the main looper to run 500 ms later.
                WebscreenActivity target = (WebscreenActivity) this.target;
                if (target.title.equals(target.getString(R.string.speedtest))) {
                    View v = target.findViewById(R.id.menu_speedtest_tester);
                    if (v != null) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new TaskRunner(25, new SpeedTestPrompt(target), v), 500);
                    }
                }
                break;
            }
            case 1: {
                ConsentHost host = (ConsentHost) this.target;
                // The flag is set once, so the log line appears only for the first finished load.
                if (!host.wallLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    host.wallLoaded = true;
                }
                break;
            }
            default: {
                super.onPageFinished(webView, url);
                break;
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        switch (mode) {
            case 0: {
                // Mode 0 lets `super` run first, then replaces the failed content with the bundled
                // error page from the app assets.
                super.onReceivedError(webView, i, s, s1);
                webView.loadUrl("file:///android_asset/web/view/error.html");
                break;
            }
            case 1: {
                ConsentFormController controller = ((ConsentHost) target).formController;
                zzg error = new zzg(
                        2,
                        String.format(
                                Locale.US, "WebResourceError(%s, %s): %s", i, s1, s));
                ((ErrorListener3) controller.listener).onError(error);
                break;
            }
            default: {
                super.onReceivedError(webView, i, s, s1);
                break;
            }
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (mode) {
            case 0: {
                // Mode 0 leaves the switch and reaches the `super` call at the end of the method.
                break;
            }
            case 1: {
                // The log records whether the renderer crashed or was stopped. The WebView is
                // detached from its parent before `destroy()`. Returning true tells the system the
                // app handled the loss, so the app process is not killed.
                if (webView != null) {
                    Log.w(
                            "UserMessagingPlatform",
                            String.format(
                                    "WebView render process %s. Renderer priority at exit: %s",
                                    renderProcessGoneDetail.didCrash()
                                            ? "crashed"
                                            : "was stopped by system",
                                    renderProcessGoneDetail.rendererPriorityAtExit()));
                    ViewGroup viewGroup = (ViewGroup) webView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(webView);
                    }
                    webView.destroy();
                }
                return true;
            }
            case 2: {
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                NativeBridgeRegistry registry = (NativeBridgeRegistry) target;
                // The registry's bridge is replaced only when the dead WebView is the one it
                // currently holds; the WebView is destroyed either way.
                if (registry.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    registry.bridge = new NullNativeBridge(null);
                }
                webView.destroy();
                return true;
            }
            default: {
                return super.onRenderProcessGone(webView, renderProcessGoneDetail);
            }
        }
        // Reached only by mode 0.
        return super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (mode) {
            case 1: {
                ConsentHost consentHost = (ConsentHost) target;
                // Consent URLs are handled and end at the final `return true`; any other URL
                // returns false, so the WebView loads it itself.
                if (url != null && url.startsWith("consent://")) {
                    consentHost.formController.handleConsentUrl(url);
                    break;
                } else {
                    return false;
                }
            }
            case 3: {
                AdWebViewHolder adWebViewHolder = (AdWebViewHolder) target;
                String urlPrefix = adWebViewHolder.getAdUrlPrefix();
                Context context = adWebViewHolder.context;

                if (url.startsWith(urlPrefix)) {
                    return false;
                } else if (url.startsWith("gmsg://noAdLoaded")) {
                    // Each listener call is null-checked and guarded on its own, so a
                    // `RemoteException` is logged and the height still collapses to 0. Both calls
                    // report code 3.
                    if (adWebViewHolder.adListener != null) {
                        try {
                            adWebViewHolder.adListener.onAdFailedToLoadWithError(AdErrorFactory.create(3, null, null));
                        } catch (RemoteException remoteException) {
                            AdLog.warn("#007 Could not call remote method.", remoteException);
                        }
                    }
                    if (adWebViewHolder.adListener != null) {
                        try {
                            adWebViewHolder.adListener.onAdFailedToLoad(3);
                        } catch (RemoteException remoteException) {
                            AdLog.warn("#007 Could not call remote method.", remoteException);
                        }
                    }
                    adWebViewHolder.setAdHeight(0);
                } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    if (adWebViewHolder.adListener != null) {
                        try {
                            // Reports code 1 to the error-object callback but 0 to the plain-code
                            // callback.
                            adWebViewHolder.adListener.onAdFailedToLoadWithError(AdErrorFactory.create(1, null, null));
                        } catch (RemoteException remoteException2) {
                            AdLog.warn("#007 Could not call remote method.", remoteException2);
                        }
                    }
                    if (adWebViewHolder.adListener != null) {
                        try {
                            adWebViewHolder.adListener.onAdFailedToLoad(0);
                        } catch (RemoteException remoteException2) {
                            AdLog.warn("#007 Could not call remote method.", remoteException2);
                        }
                    }
                    adWebViewHolder.setAdHeight(0);
                } else if (url.startsWith("gmsg://adResized")) {
                    if (adWebViewHolder.adListener != null) {
                        try {
                            adWebViewHolder.adListener.onAdResized();
                        } catch (RemoteException remoteException3) {
                            AdLog.warn("#007 Could not call remote method.", remoteException3);
                        }
                    }
                    int height = 0;
                    Uri parse = Uri.parse(url);
                    try {
                        String queryParameter = parse.getQueryParameter("height");
                        if (!TextUtils.isEmpty(queryParameter)) {
                            height = AdsGlobals.instance.screenUtils.dipToPixels(
                                    context, Integer.parseInt(queryParameter));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    adWebViewHolder.setAdHeight(height);
                } else if (!url.startsWith("gmsg://")) {
                    if (adWebViewHolder.adListener != null) {
                        try {
                            adWebViewHolder.adListener.onAdClicked();
                            adWebViewHolder.adListener.onAdOpened();
                        } catch (RemoteException remoteException4) {
                            AdLog.warn("#007 Could not call remote method.", remoteException4);
                        }
                    }
                    // Any other non-`gmsg` URL counts as a click: the listener gets `onAdClicked`
                    // then `onAdOpened`, and the URL is opened outside this WebView with
                    // `ACTION_VIEW`.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
                break;
            }
            default: {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }
        // Reached for handled consent URLs in mode 1 and for every mode 3 URL outside the ad
        // prefix.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        switch (mode) {
            case 3: {
                AdWebViewHolder adWebViewHolder = (AdWebViewHolder) target;
                // Uses the same codes as a script-load failure, but leaves the ad height
                // unchanged.
                if (adWebViewHolder.adListener != null) {
                    try {
                        adWebViewHolder.adListener.onAdFailedToLoadWithError(AdErrorFactory.create(1, null, null));
                    } catch (RemoteException remoteException) {
                        AdLog.warn("#007 Could not call remote method.", remoteException);
                    }
                }
                if (adWebViewHolder.adListener != null) {
                    try {
                        adWebViewHolder.adListener.onAdFailedToLoad(0);
                    } catch (RemoteException remoteException) {
                        AdLog.warn("#007 Could not call remote method.", remoteException);
                    }
                }
                break;
            }
            default: {
                super.onReceivedError(webView, request, error);
                break;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        switch (mode) {
            case 0: {
                // Navigation requested by the page is never loaded in this WebView.
                String url = request.getUrl().toString();
                if (!url.startsWith("intent://") && !url.startsWith("http://")) {
                    url.startsWith("https://");
                }
                return true;
            }
            case 1: {
                // Mode 1 applies the same consent rule as the string overload.
                String url = request.getUrl().toString();
                ConsentHost consentHost = (ConsentHost) target;
                if (url != null && url.startsWith("consent://")) {
                    consentHost.formController.handleConsentUrl(url);
                    return true;
                }
                return false;
            }
            default: {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        }
    }
}
