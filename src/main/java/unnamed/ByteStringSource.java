package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

/** A Tink message builder's view of the default message it builds from. */
public interface ByteStringSource {
    e getBytes();

    /**
     * Both defaults return getBytes, so implementing it alone covers all three.
     */
    default e getProto() {
        return getBytes();
    }

    default e getSerializedBytes() {
        return getBytes();
    }
}
