// Stand-in for the Mobile Ads SDK's media zzhj: the error of opening a media data source.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzhj extends IOException {
    public zzhj(String message, Throwable cause) {
        super(message, cause);
    }
}
