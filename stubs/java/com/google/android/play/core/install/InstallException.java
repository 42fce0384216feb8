// Stand-in for the Play Core class com.google.android.play.core.install.InstallException: the
// failure of an install or update call, with its error code.
package com.google.android.play.core.install;

public class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
