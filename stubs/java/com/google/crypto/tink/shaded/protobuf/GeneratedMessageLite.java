// Stand-in for Tink's shaded protobuf-lite GeneratedMessageLite: a message on the app's protobuf-lite core
// (unnamed.GeneratedMessageLite), parsed from a ByteString.
package com.google.crypto.tink.shaded.protobuf;

import unnamed.ByteString;
import unnamed.CodedInputStream;
import unnamed.ExtensionRegistryLite;

public abstract class GeneratedMessageLite extends e {
    public static unnamed.GeneratedMessageLite parseFrom(unnamed.GeneratedMessageLite defaultInstance, ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, new CodedInputStream(data.toByteArray()), extensionRegistry);
    }
}
