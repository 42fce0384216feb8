// Stand-in for the ads SDK's obfuscated com.google.android.gms.internal.ads.zzcn: thrown when an
// audio processor is handed an input format it cannot handle.
package com.google.android.gms.internal.ads;

import unnamed.AudioFormatInfo;

public class zzcn extends Exception {
    public zzcn(String message, AudioFormatInfo format) {
        super(message + " " + format);
    }
}
