// Stand-in for the androidx.webkit support-library boundary interface
// WebMessagePortBoundaryInterface; the app only holds it.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
