/*
 * Keeps a message's info, string and object table, and decodes a leading integer from the string
 * into flags.
 */
package unnamed;

public final class RawMessageInfo3 {
    public final com.google.crypto.tink.shaded.protobuf.a messageInfo;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo3(com.google.crypto.tink.shaded.protobuf.a messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;
        // The info string must be non-empty, or charAt(0) throws StringIndexOutOfBoundsException.
        // A first char below 0xD800 is the whole value.
        char first = info.charAt(0);
        if(first < '\ud800') {
            this.flags = first;
            return;
        }

        // Variable-length value: each char carries 13 bits until one below 0xD800 ends it
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while(true) {
            next = info.charAt(index);
            if(next < '\ud800') {
                break;
            }

            value |= (next & 8191) << shift;
            shift += 13;
            ++index;
        }

        this.flags = value | next << shift;
    }
}
