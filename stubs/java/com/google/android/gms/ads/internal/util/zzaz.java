// Stand-in for the Google Mobile Ads SDK's internal exception zzaz: a failure with the ads error code.
package com.google.android.gms.ads.internal.util;

public final class zzaz extends Exception {
    public final int code;

    public zzaz(int code, String message) {
        super(message);
        this.code = code;
    }
}
