// Stand-in for the androidx.webkit support-library boundary interface
// WebMessagePayloadBoundaryInterface: the members the app calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
