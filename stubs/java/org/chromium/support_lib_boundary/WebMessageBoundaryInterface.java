// Stand-in for the androidx.webkit support-library boundary interface WebMessageBoundaryInterface
// (org.chromium.support_lib_boundary): the members the app calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
