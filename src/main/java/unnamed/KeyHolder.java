/*
 * One holder per process, built lazily under the class lock. Its key is read from the Android key
 * store under ALIAS, or else generated there as a 256-bit AES key for encryption and decryption
 * with GCM and no padding.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Holds the AES key stored crash reports are encrypted with, kept in the Android key store. Where
 * that store is not available the key is null and nothing gets stored.
 */
public final class KeyHolder {
    public static final String ALIAS = "crash_reports";
    private static KeyHolder instance;
    public final SecretKey key;

    private KeyHolder(SecretKey key) {
        this.key = key;
    }

    /**
     * The context plays no part in finding the key, and the first call's result, a null key
     * included, is kept for the life of the process.
     */
    public static synchronized KeyHolder getInstance(Context context) {
        if (instance == null) {
            instance = new KeyHolder(loadKey());
        }
        return instance;
    }

    private static SecretKey loadKey() {
        try {
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            // The key store must be loaded, here with null parameters, before its aliases can be
            // queried.
            store.load(null);
            // Reusing the stored key means data encrypted with it earlier can still be decrypted.
            if (store.containsAlias(ALIAS)) {
                return (SecretKey) store.getKey(ALIAS, null);
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            return null;
        }
    }
}
