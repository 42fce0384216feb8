// Stand-in for the measurement SDK's shaded protobuf InvalidWireTypeException (obfuscated zzmq): a field
// carried a wire type that protobuf does not define.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzmq extends IOException {
    public zzmq() {
        super("Protocol message tag had invalid wire type.");
    }
}
