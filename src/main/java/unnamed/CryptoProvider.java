package unnamed;

public interface CryptoProvider {
    CryptoSpec getSpec();

    AdResult getDefaultKey();
    AdResult encrypt(CryptoParams params, byte[] data);
    AdResult encryptWithKeys(CryptoParams params, byte[] data, byte[] extra);
}
