// Stand-in for the Mobile Ads SDK's zzbaa: the exception thrown when a click signal cannot be
// added to a URL.
package com.google.android.gms.internal.ads;

public class zzbaa extends Exception {
    public zzbaa(String message) {
        super(message);
    }
}
