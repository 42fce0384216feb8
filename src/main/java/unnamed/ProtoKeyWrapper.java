/*
 * Wraps serialized bytes of type e, returning the held value from getSerializedBytes and cloning
 * through copyMessage.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

public final class ProtoKeyWrapper extends ProtoMessageBase implements ByteStringSource {
    public ProtoKeyWrapper(e eVar) {
        super(eVar);
    }

    @Override
    public final e getSerializedBytes() {
        return this.serialized;
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }
}
