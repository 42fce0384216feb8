package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's internal zzdms: an opaque ad event value that is only
// handed on to the sinks that listen for it. This stand-in carries nothing, as no ad is loaded.
public final class zzdms {
}
