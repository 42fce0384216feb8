/*
 * Returns a new array of size bytes filled by the SecureRandom held in secureRandomHolder; size 0
 * gives an empty array.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytesUtil {

    public static final CipherThreadLocal secureRandomHolder = new CipherThreadLocal(13);

    public static byte[] randomBytes(int size) {
        byte[] buffer = new byte[size];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(buffer);
        return buffer;
    }

}
