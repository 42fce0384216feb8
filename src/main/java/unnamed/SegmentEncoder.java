/*
 * Writes a segment record as four named fields through a field writer: base address and size as
 * longs, name as an object, and uuid as bytes. One shared encoder instance is exposed.
 */
package unnamed;

import java.io.IOException;

public final class SegmentEncoder implements FieldEncoder {
    public static final SegmentEncoder INSTANCE;
    public static final FieldName NAME;
    public static final FieldName SIZE;
    public static final FieldName UUID;
    public static final FieldName BASE_ADDRESS;

    static {
        INSTANCE = new SegmentEncoder();
        BASE_ADDRESS = FieldName.of("baseAddress");
        SIZE = FieldName.of("size");
        NAME = FieldName.of("name");
        UUID = FieldName.of("uuid");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must also be a SegmentData, or the cast below throws ClassCastException.
        SegmentRecord record = (SegmentRecord)value;
        FieldWriter writer = (FieldWriter)context;
        writer.addLong(BASE_ADDRESS, ((SegmentData)record).baseAddress);
        SegmentData data = (SegmentData)record;
        writer.addLong(SIZE, data.size);
        writer.addObject(NAME, data.name);
        // A null uuid is written as a null object rather than skipped; otherwise its bytes in
        // StringEncodings.CHARSET are written.
        byte[] uuidBytes = null;
        String uuid = data.uuid;
        if(uuid != null) {
            uuidBytes = uuid.getBytes(StringEncodings.CHARSET);
        }

        writer.addObject(UUID, uuidBytes);
    }
}
