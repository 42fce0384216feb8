package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** The plain MessageParser2: checks the wire data and keeps it in a new message. */
public final class ProtoParser implements MessageParser2 {
    @Override
    public GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        // Malformed wire data throws InvalidProtocolBufferException. No extension registry is
        // passed.
        return GeneratedMessageLite.parseFrom(defaultInstance, new CodedInputStream(data), null);
    }
}
