package unnamed;

/** Key material kept secret (Tink's SecretBytes): hands out copies only. */
public final class SecretBytes {
    /**
     * The array given is copied, and toByteArray hands out copies, so no caller can change the
     * stored key.
     */
    private final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
