package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads stored app-check tokens: the default JSON form and a bare JWT. */
public final class AppCheckTokens {
    private AppCheckTokens() {
    }

    /** A token and the time in millis at which it expires. */
    public static final class Token {
        public final String token;
        public final long expiresAtMillis;

        public Token(String token, long expiresAtMillis) {
            this.token = token;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    /** Parses {"token":..,"receivedAt":..,"expiresIn":..}; null if it is not that form. */
    public static Token parseDefault(String stored) {
        try {
            JSONObject json = new JSONObject(stored);
            // Expiry is receivedAt plus expiresIn; e.g. 1000 and 3600000 give 3601000. A missing
            // key returns null.
            return new Token(json.getString("token"), json.getLong("receivedAt") + json.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Parses a JWT, taking its expiry from the "exp" claim; null if it is not a JWT. */
    public static Token parseUnknown(String jwt) {
        // A JWT is header.payload.signature, so any other number of dot-separated parts is
        // rejected.
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            // The payload is base64url without padding; bad base64 throws
            // IllegalArgumentException, which the catch below turns into null.
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            // exp is in seconds; a missing exp gives expiry 0.
            return new Token(jwt, claims.optLong("exp") * 1000L);
        } catch (JSONException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
