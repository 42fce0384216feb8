package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * SharedPreferences whose values are kept encrypted (AES/GCM with the master key, a fresh IV per
 * value) in the private file "encrypted_preferences". Each value is stored with its type.
 */
public final class EncryptedPrefs implements SharedPreferences {
    private final SharedPreferences store;
    private final SecretKey key;
    private final Set<OnSharedPreferenceChangeListener> listeners = new HashSet<>();

    private EncryptedPrefs(SharedPreferences store, SecretKey key) {
        this.store = store;
        this.key = key;
    }

    public static EncryptedPrefs create(Context context, SecretKey key)
            throws GeneralSecurityException, IOException {
        Cipher.getInstance("AES/GCM/NoPadding").init(Cipher.ENCRYPT_MODE, key);
        return new EncryptedPrefs(context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE), key);
    }

    private String seal(char type, String value) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal((type + value).getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Could not encrypt a preference", e);
        }
    }

    // The stored text as "<type><value>", or null when absent or unreadable.
    private String open(String name) {
        String sealed = store.getString(name, null);
        if (sealed == null) return null;
        try {
            byte[] in = Base64.decode(sealed, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Object decode(String text) {
        String v = text.substring(1);
        switch (text.charAt(0)) {
            case 'b': return Boolean.parseBoolean(v);
            case 'i': return Integer.parseInt(v);
            case 'l': return Long.parseLong(v);
            case 'f': return Float.parseFloat(v);
            case 'S': {
                Set<String> set = new HashSet<>();
                if (!v.isEmpty()) for (String s : v.split("\u0000", -1)) set.add(s);
                return set;
            }
            default: return v;
        }
    }

    private Object read(String name, char type) {
        String text = open(name);
        return text == null || text.charAt(0) != type ? null : decode(text);
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String name : store.getAll().keySet()) {
            String text = open(name);
            if (text != null) all.put(name, decode(text));
        }
        return all;
    }

    @Override
    public String getString(String name, String defValue) {
        Object v = read(name, 's');
        return v == null ? defValue : (String) v;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Object v = read(name, 'S');
        return v == null ? defValues : (Set<String>) v;
    }

    @Override
    public int getInt(String name, int defValue) {
        Object v = read(name, 'i');
        return v == null ? defValue : (Integer) v;
    }

    @Override
    public long getLong(String name, long defValue) {
        Object v = read(name, 'l');
        return v == null ? defValue : (Long) v;
    }

    @Override
    public float getFloat(String name, float defValue) {
        Object v = read(name, 'f');
        return v == null ? defValue : (Float) v;
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        Object v = read(name, 'b');
        return v == null ? defValue : (Boolean) v;
    }

    @Override
    public boolean contains(String name) {
        return store.contains(name);
    }

    @Override
    public Editor edit() {
        return new SealedEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class SealedEditor implements Editor {
        private final Editor editor = store.edit();
        private final Set<String> changed = new HashSet<>();

        private Editor put(String name, char type, String value) {
            editor.putString(name, seal(type, value));
            changed.add(name);
            return this;
        }

        @Override
        public Editor putString(String name, String value) {
            return value == null ? remove(name) : put(name, 's', value);
        }

        @Override
        public Editor putStringSet(String name, Set<String> values) {
            return values == null ? remove(name) : put(name, 'S', String.join("\u0000", values));
        }

        @Override
        public Editor putInt(String name, int value) {
            return put(name, 'i', String.valueOf(value));
        }

        @Override
        public Editor putLong(String name, long value) {
            return put(name, 'l', String.valueOf(value));
        }

        @Override
        public Editor putFloat(String name, float value) {
            return put(name, 'f', String.valueOf(value));
        }

        @Override
        public Editor putBoolean(String name, boolean value) {
            return put(name, 'b', String.valueOf(value));
        }

        @Override
        public Editor remove(String name) {
            editor.remove(name);
            changed.add(name);
            return this;
        }

        @Override
        public Editor clear() {
            editor.clear();
            changed.addAll(store.getAll().keySet());
            return this;
        }

        @Override
        public boolean commit() {
            boolean done = editor.commit();
            notifyChanged();
            return done;
        }

        @Override
        public void apply() {
            editor.apply();
            notifyChanged();
        }

        private void notifyChanged() {
            for (String name : changed) {
                for (OnSharedPreferenceChangeListener l : new HashSet<>(listeners)) {
                    l.onSharedPreferenceChanged(EncryptedPrefs.this, name);
                }
            }
        }
    }
}
