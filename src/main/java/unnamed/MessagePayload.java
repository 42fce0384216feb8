package unnamed;

/** A web message's payload: type 0 a string, type 1 an array buffer. */
public final class MessagePayload {
    /**
     * type says which field is set; the other is always null.
     */
    public final int type;
    public final String value;
    public final byte[] bytes;

    public MessagePayload(String value) {
        this.type = 0;
        this.value = value;
        this.bytes = null;
    }

    public MessagePayload(byte[] bytes) {
        this.type = 1;
        this.value = null;
        this.bytes = bytes;
    }
}
