// Stand-in for the Mobile Ads SDK's mediation adapter exception (obfuscated zzfkk): wraps what an adapter threw.
package com.google.android.gms.internal.ads;

public class zzfkk extends Exception {
    public zzfkk(Throwable cause) {
        super(cause);
    }

    public zzfkk(String message) {
        super(message);
    }
}
