package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Mac;

/**
 * Merged class. With (algorithm, key, minTagSize) it is a MAC primitive over javax.crypto.Mac.
 * getInstance(context) gives the messaging client (no Play services here: a sent request
 * completes at once with no reply). With (code, message, domain) it is an ad error event.
 */
public final class MessengerClient implements MacPrimitive {
    /**
     * The shared messaging client, created lazily under the class lock.
     */
    private static MessengerClient instance;

    public final String algorithm;
    public final Key key;
    public final int minTagSize;
    public int nextRequestId;
    public final int code;
    public final Object message;
    public final Object domain;

    public MessengerClient(String algorithm, Key key, int minTagSize) {
        this.algorithm = algorithm;
        this.key = key;
        this.minTagSize = minTagSize;
        // In MAC mode the error fields are zero or null, just as the MAC fields are null in error
        // mode.
        this.code = 0;
        this.message = null;
        this.domain = null;
    }

    public MessengerClient(int code, String message, String domain) {
        this.algorithm = null;
        this.key = null;
        this.minTagSize = 0;
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            // context is not kept; the shared instance is an empty error-mode object.
            instance = new MessengerClient(0, null, null);
        }
        return instance;
    }

    @Override
    public byte[] computeMac(int length, byte[] data) {
        // Lengths below minTagSize are refused; lengths beyond the MAC's output are zero-padded by
        // copyOf.
        if (length < minTagSize) {
            throw new IllegalArgumentException("tag size too small: " + length);
        }
        try {
            // A new Mac per call, since Mac instances are not thread-safe and this keeps no shared
            // state.
            Mac mac = Mac.getInstance(algorithm);
            mac.init(key);
            // Truncates to length bytes; for example, a 32-byte HmacSHA256 tag with length 16
            // keeps the first 16.
            return Arrays.copyOf(mac.doFinal(data), length);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public PendingTask send(MessageRequest request) {
        // Always completes at once with a null result; nothing is sent.
        return ConfigSource.completed(null);
    }

    /** The error as the ads binder interfaces send it. */
    public ConfigData toParcel() {
        // The casts hold because the error-mode constructor takes Strings.
        return new ConfigData(code, (String) message, (String) domain);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The keys are code, message and domain; readers must use these names.
        bundle.putInt("code", code);
        bundle.putString("message", (String) message);
        bundle.putString("domain", (String) domain);
        return bundle;
    }
}
