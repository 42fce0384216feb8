package unnamed;

/** The bridge put in place of an unusable one: it holds no web view and sends no events. */
public final class NullNativeBridge {
    public final Object webView;

    public NullNativeBridge(Object webView) {
        // Kept as given; there is no type check on it.
        this.webView = webView;
    }
}
