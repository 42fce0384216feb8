package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Parser of Tink's protobuf messages: reads data as a message of the given default instance's type. */
public interface MessageParser2 {
    /**
     * Malformed data throws InvalidProtocolBufferException.
     */
    GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, byte[] data) throws InvalidProtocolBufferException;
}
