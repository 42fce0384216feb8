package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A byte buffer written at a cursor, growing when growable, that may record annotations of what it holds. */
public final class AnnotatedBuffer {
    public byte[] data;
    public int cursor;
    public final boolean growable;
    public final List<String> annotations;

    public AnnotatedBuffer(int capacity, boolean annotate) {
        this.data = new byte[capacity];
        // Always growable, so writes extend data instead of throwing past its end.
        this.growable = true;
        this.annotations = annotate ? new ArrayList<>() : null;
    }

    public boolean annotates() {
        return annotations != null;
    }

    /** Records that the next length bytes hold what text says. */
    public void annotate(int length, String text) {
        if (annotations != null) {
            // Each entry reads offset+length: text, where offset is the cursor before those bytes
            // are written.
            annotations.add(cursor + "+" + length + ": " + text);
        }
    }

    public void ensureCapacity(int size) {
        if (size > data.length) {
            // At least double plus 1000, so single-byte writes rarely copy; e.g. 10 bytes grow to
            // 1020.
            data = Arrays.copyOf(data, Math.max(size, data.length * 2 + 1000));
        }
    }

    public void writeByte(int value) {
        int end = cursor + 1;
        if (growable) {
            ensureCapacity(end);
        } else if (end > data.length) {
            throwBounds();
        }
        data[cursor] = (byte) value;
        cursor = end;
    }

    /** Writes value as unsigned LEB128. */
    public void writeUnsigned(int value) {
        // Seven bits per byte, lowest first, with the high bit set on all but the last byte; e.g.
        // 300 writes 0xAC 0x02. The shift is unsigned, so negative values take five bytes.
        int rest = value >>> 7;
        while (rest != 0) {
            writeByte(value & 0x7F | 0x80);
            value = rest;
            rest >>>= 7;
        }
        writeByte(value & 0x7F);
    }

    public static void throwBounds() {
        throw new IndexOutOfBoundsException("attempt to write past the end");
    }
}
