// Stand-in for the Play Billing library's shaded protobuf CodedOutputStream.OutOfSpaceException (obfuscated
// zzfa): thrown when an encoder's buffer is full.
package com.google.android.gms.internal.play_billing;

import java.io.IOException;

public class zzfa extends IOException {
    public zzfa(String message) {
        super(message);
    }
}
