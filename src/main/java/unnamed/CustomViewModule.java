package unnamed;

import android.view.View;

/** The view side of a custom-rendered ad: its view, web view (if any), listener and size. */
public final class CustomViewModule {
    public final View view;
    /**
     * Typed Object and absent when the ad has no web view, so check before casting.
     */
    public final Object webView;
    public final EmptyListener listener;
    public final AdSizeInfo size;

    public CustomViewModule(View view, Object webView, EmptyListener listener, AdSizeInfo size) {
        this.view = view;
        this.webView = webView;
        this.listener = listener;
        this.size = size;
    }
}
