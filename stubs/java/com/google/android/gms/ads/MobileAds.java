// Stand-in for the Google Mobile Ads SDK's MobileAds entry class: initialization only. No ad
// network is contacted; the callback hears that initialization finished.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.AdsInitCallback;

public final class MobileAds {
    private MobileAds() {
    }

    /** Initializes the SDK (obfuscated name of initialize) and reports completion on the main thread. */
    public static void a(Context context, AdsInitCallback callback) {
        // The callback gets no InitializationStatus argument, unlike the SDK's listener.
        new Handler(Looper.getMainLooper()).post(callback::onInitializationComplete);
    }
}
