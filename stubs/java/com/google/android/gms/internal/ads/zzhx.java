// Stand-in for the Mobile Ads SDK's media zzhx: the error of closing a media data source.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzhx extends IOException {
    public zzhx(String message, Throwable cause) {
        super(message, cause);
    }
}
