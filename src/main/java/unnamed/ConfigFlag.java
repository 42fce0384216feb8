package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Two roles. A named configuration flag with a default value (booleanFlag, longFlag, the
 * sample-rate form), read through getValue; payload carries a raw value where one is set. Made
 * with a Context, the builder of the master key that encrypts the app's preferences: configure
 * picks AES-256, build loads the key or creates and keeps it in a private file.
 */
public final class ConfigFlag {
    /**
     * Private preferences file holding the master key, stored under the flag's name.
     */
    private static final String KEY_FILE = "__master_key__";

    public final String name;
    public final Object defaultValue;
    public final int source;
    public final int type;
    public Object payload;
    private final Context context;
    private int keySize;

    /**
     * Key-builder form: name is the preference key, and only the application context is kept.
     */
    public ConfigFlag(Context context) {
        this.context = context.getApplicationContext();
        this.name = "_master_key_";
        this.defaultValue = null;
        this.source = 0;
        this.type = 0;
    }

    public ConfigFlag(String name, double defaultValue, int source, int type) {
        this(name, (Object) defaultValue, source, type);
    }

    /**
     * Flag form leaves context null, so build only works on instances made with a Context.
     */
    private ConfigFlag(String name, Object defaultValue, int source, int type) {
        this.context = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
        this.type = type;
    }

    /**
     * Type 0 here and 1 in longFlag is what tells the two value kinds apart.
     */
    public static ConfigFlag booleanFlag(String name, boolean defaultValue) {
        return new ConfigFlag(name, (Object) defaultValue, 1, 0);
    }

    /**
     * The default comes before the name, the reverse of booleanFlag.
     */
    public static ConfigFlag longFlag(long defaultValue, String name) {
        return new ConfigFlag(name, (Object) defaultValue, 1, 1);
    }

    /** The value set in payload, else the default. */
    public Object getValue() {
        return payload != null ? payload : defaultValue;
    }

    public ConfigFlag configure() {
        keySize = 256;
        return this;
    }

    /**
     * Only the first call generates a key; later calls return the stored one, so it stays the same
     * across runs. A keySize of 0 (configure never called) also means 256 bits.
     */
    public SecretKey build() throws GeneralSecurityException {
        SharedPreferences store = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        String saved = store.getString(name, null);
        if (saved != null) return new SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES");
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(keySize == 0 ? 256 : keySize);
        SecretKey key = generator.generateKey();
        // Stored as Base64 without line breaks, matching the NO_WRAP decode above; commit writes
        // before the key is returned.
        store.edit().putString(name, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }
}
