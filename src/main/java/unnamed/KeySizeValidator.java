/*
 * Accepts only byte lengths 16 and 32 and throws IllegalArgumentException for anything else; for
 * example, 24 fails.
 */
package unnamed;

/** Checks AES key sizes: 16 or 32 bytes. */
public final class KeySizeValidator {
    private KeySizeValidator() {
    }

    public static void validate(int sizeInBytes) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new IllegalArgumentException("invalid key size " + sizeInBytes + "; only 128-bit and 256-bit AES keys are supported");
        }
    }
}
