package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** The app-side peer of a web page's reply proxy. */
public final class PeerHandle {
    /**
     * The proxy is fixed for the handle's lifetime.
     */
    public final JsReplyProxyBoundaryInterface proxy;

    public PeerHandle(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
