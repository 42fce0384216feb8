/*
 * Contract yielding a key spec, a default key, and encryptions of byte data as AdResult values.
 */
package unnamed;

public interface CryptoProvider {
    AdResult getSpec();

    AdResult getDefaultKey();
    AdResult encrypt(RequestContext params, byte[] data);
    AdResult encryptWithKeys(RequestContext params, byte[] data, byte[] extra);
}
