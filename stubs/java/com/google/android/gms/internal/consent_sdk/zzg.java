package com.google.android.gms.internal.consent_sdk;

// Stand-in for the User Messaging Platform (consent) SDK's internal error zzg: a form or
// consent-request failure with its error code (1 internal, 2 network, 3 misconfiguration).
public final class zzg extends Exception {
    public final int a;

    public zzg(int code, String message) {
        super(message);
        this.a = code;
    }
}
