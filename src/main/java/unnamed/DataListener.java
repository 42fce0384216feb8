package unnamed;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import org.json.JSONException;
import org.json.JSONObject;

/** Two roles: the reader of a compiled method's plan, and the store of crash reports (encrypted with the reporter's key). */
public final class DataListener {
    public final ConfigHolder source;
    public final Context context;
    public final SecretKey key;

    /** Reads the plan of the given method config. */
    public DataListener(ConfigHolder source) {
        this.source = source;
        // Only the second constructor sets context and key, and store needs both.
        this.context = null;
        this.key = null;
    }

    /** Stores crash reports encrypted with the key. */
    public DataListener(Context context, SecretKey key) {
        this.source = null;
        this.context = context;
        this.key = key;
    }

    /** Writes the report, AES-GCM encrypted (the 12-byte IV first), to crash_reports/<id> in the app's files. */
    public void store(StoredCrashReport entry) throws IOException, GeneralSecurityException, JSONException {
        CrashReport report = entry.report;
        JSONObject json = new JSONObject()
                .put("id", entry.id)
                .put("timestamp", report.timestamp)
                .put("appVersionName", report.appVersionName)
                .put("appVersionCode", report.appVersionCode)
                .put("thread", report.threadName)
                .put("exception", report.exceptionClass)
                .put("message", report.message)
                .put("stackTrace", report.stackTrace);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed, so the cipher makes a fresh 12-byte one for each report and a key never
        // repeats an IV.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        // The output is the ciphertext followed by the 16-byte GCM authentication tag.
        byte[] data = cipher.doFinal(json.toString().getBytes(StandardCharsets.UTF_8));
        File dir = new File(context.getFilesDir(), KeyHolder.ALIAS);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // One file per report, named by its id; storing the same id again overwrites the file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, entry.id))) {
            // The IV goes first, so a reader takes the first 12 bytes as the IV and decrypts the
            // rest.
            out.write(iv);
            out.write(data);
        }
    }
}
