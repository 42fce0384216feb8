package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/** Provides keyed MACs of data, and turns a messenger task into its response. */
public interface FactoryProvider {
    /**
     * A key problem surfaces as InvalidKeyException and a missing algorithm as
     * NoSuchAlgorithmException.
     */
    byte[] computeAesCmac(int outputLength, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException;

    Object extractMessengerResponse(Task task);
}
