package unnamed;

import java.util.Arrays;

// An output prefix used as a map key, compared by its bytes
public final class f81 {
    private final byte[] bytes;

    public f81(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        // Compared by content, so equal bytes in different arrays find one entry.
        return o instanceof f81 && Arrays.equals(bytes, ((f81) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
