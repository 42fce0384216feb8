package unnamed;

/** Holds the listener of an ad web view, whose target is the view's WebBridge. */
public final class WebViewHolder {
    /**
     * Fixed at construction; the holder never replaces its listener.
     */
    public final CountDownListener listener;

    public WebViewHolder(CountDownListener listener) {
        this.listener = listener;
    }
}
