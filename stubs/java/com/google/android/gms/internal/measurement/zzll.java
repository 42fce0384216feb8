// Stand-in for the measurement SDK's shaded protobuf CodedOutputStream.OutOfSpaceException (obfuscated
// zzll): thrown when an encoder's buffer is full.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzll extends IOException {
    public zzll(String message) {
        super(message);
    }
}
