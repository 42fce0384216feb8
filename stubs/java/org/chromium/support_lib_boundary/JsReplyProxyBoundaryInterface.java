// Stand-in for the androidx.webkit support-library boundary interface
// JsReplyProxyBoundaryInterface: the members the app calls.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
