// Stand-in for the Mobile Ads SDK's zzasx: the error of a failed ad network request.
package com.google.android.gms.internal.ads;

public class zzasx extends Exception {
    public zzasx(String message) {
        super(message);
    }
}
