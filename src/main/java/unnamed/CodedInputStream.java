/*
 * Walks protobuf wire data in one byte array with a forward-only cursor. readTag reads the next
 * tag, skipField passes over one field by its wire type, and skipMessage loops the two until the
 * data or an enclosing group ends. lastTag is shared state: group skipping and readMessageFields
 * check it after skipMessage to tell a matching end-group tag from the end of the data. Malformed
 * or truncated input throws InvalidProtocolBufferException.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Arrays;

/** Reads protobuf wire data from a byte array: tags, varints and whole fields, groups included. */
public class CodedInputStream {
    private final byte[] buffer;
    /**
     * Index of the next unread byte; it never passes buffer.length.
     */
    private int position;
    /**
     * The last tag read, or 0 once the end of the data was reached at a tag boundary.
     */
    private int lastTag;

    public CodedInputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public final int readTag() throws InvalidProtocolBufferException {
        // Ending exactly where a tag would start is the normal end of a message, so 0 is returned
        // instead of throwing.
        if (position == buffer.length) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        // Field number 0 is invalid; for example, tag 0x05 has field number 0 and wire type 5.
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public final long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        // Seven payload bits per byte, low group first; ten bytes cover 64 bits, so a continuation
        // bit on the tenth byte ends the loop and throws. For example, bytes 0x96 0x01 give 0x16 |
        // 1 << 7 = 150.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private byte readRawByte() throws InvalidProtocolBufferException {
        if (position == buffer.length) {
            throw truncated();
        }
        return buffer[position++];
    }

    private void skipRawBytes(long size) throws InvalidProtocolBufferException {
        // size comes from a varint as a long, so negative or oversized lengths are rejected before
        // the int cast; comparing with the remaining byte count avoids overflowing position +
        // size.
        if (size < 0 || size > buffer.length - position) {
            throw truncated();
        }
        position += (int) size;
    }

    /** Skips the field whose tag was just read; false when the tag ends a group. */
    public final boolean skipField(int tag) throws InvalidProtocolBufferException {
        // The low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // start group, 4 end group, 5 fixed 32-bit.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint64());
                return true;
            case 3:
                skipMessage();
                // The group must close with the same field number and wire type 4; for example,
                // start tag 11 (field 1, type 3) needs end tag 12.
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                // Returning false stops skipMessage at the end-group tag and leaves that tag in
                // lastTag for the caller to match.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    /** Skips fields up to the end of the data or of the enclosing group. */
    public final void skipMessage() throws InvalidProtocolBufferException {
        int tag;
        do {
            // Stops on 0 (end of data) or on an end-group tag; nested groups recurse through
            // skipField's wire-type-3 case.
            tag = readTag();
        } while (tag != 0 && skipField(tag));
    }

    /** Reads every remaining field, checking the wire format, and gives their bytes. */
    public final byte[] readMessageFields() throws InvalidProtocolBufferException {
        int start = position;
        skipMessage();
        // At top level no group is open, so stopping on an end-group tag means the data is
        // unbalanced.
        if (lastTag != 0) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
        // Copies from where the call began up to the cursor, which is now the end of the array.
        return Arrays.copyOfRange(buffer, start, position);
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
    }
}
