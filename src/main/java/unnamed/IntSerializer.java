/*
 * Serializes Int values: deserialize reads an int from the decoder, and serialize writes the
 * object's int value. Both share one primitive descriptor named kotlin.Int.
 */
package unnamed;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Throws NullPointerException when decoder is null, before any decoding.
        decoder.getClass();
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(JsonStreamEncoder jsonStreamEncoder, Object obj) {
        // obj must be a Number or the cast throws; a Long is narrowed by intValue.
        jsonStreamEncoder.encodeInt(((Number) obj).intValue());
    }
}
