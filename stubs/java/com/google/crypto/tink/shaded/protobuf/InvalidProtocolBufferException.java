// Stand-in for Tink's shaded protobuf-lite InvalidProtocolBufferException: thrown when wire data is malformed.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
