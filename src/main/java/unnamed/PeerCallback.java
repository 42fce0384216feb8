package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the peer of a reply proxy the first time the proxy asks for one. */
public final class PeerCallback implements Callable<Object> {
    public final int kind;
    public final JsReplyProxyBoundaryInterface proxy;

    public PeerCallback(int kind, JsReplyProxyBoundaryInterface proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        // Each call wraps the same proxy in a new PeerHandle.
        return new PeerHandle(proxy);
    }
}
