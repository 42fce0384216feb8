/*
 * Maps an integer mode and encoded bytes to transformed bytes.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int mode, byte[] encodedBytes);
}
