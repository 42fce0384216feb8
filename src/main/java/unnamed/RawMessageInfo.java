/*
 * Holds a message type, its info string and objects, and decodes the leading characters of info
 * into the int flags that getSyntax reads.
 */
package unnamed;

public final class RawMessageInfo {
    public final ProtoMessage messageType;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(final ProtoMessage messageType, final String info, final Object[] objects) {
        this.messageType = messageType;
        this.info = info;
        this.objects = objects;
        // The flags are packed into chars of 13 bits each; chars below 0xD800 end the value
        final char firstChar = info.charAt(0);
        int value;
        if (firstChar < '\ud800') {
            value = firstChar;
        }
        else {
            int bits = firstChar & '\u1fff';
            int shift = 13;
            int ch;
            for (int index = 1; ; ) {
                final int next = index + 1;
                ch = info.charAt(index);
                if (ch < 55296) {
                    break;
                }
                bits |= (ch & 0x1FFF) << shift;
                shift += 13;
                index = next;
            }
            // Example: chars 0xE001 then 0x0002 give bits 0x0001 and end with 1 | 2<<13 = 0x4001;
            // a first char of 0x0005 alone gives 5.
            value = (bits | ch << shift);
        }
        this.flags = value;
    }

    /**
     * Bit 0 wins over bit 2: flags 5 return 1, flags 4 return 3, and flags 0 return 2.
     */
    public final int getSyntax() {
        if ((this.flags & 0x1) != 0x0) {
            return 1;
        }
        if ((this.flags & 0x4) == 0x4) {
            return 3;
        }
        return 2;
    }
}
