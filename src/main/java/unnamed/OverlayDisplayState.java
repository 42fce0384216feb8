/*
 * An immutable value made of a status code, a session token that may be null, and a UI mode.
 * Equality, hashing and the string form all use all three fields.
 */
package unnamed;

public final class OverlayDisplayState {
    public final int statusCode;
    public final String sessionToken;
    public final int uiMode;

    public OverlayDisplayState(int statusCode, int uiMode, String sessionToken) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
        this.uiMode = uiMode;
    }

    public final boolean equals(Object object) {
        int otherStatus;
        if (object == this) {
            return true;
        }
        if (object instanceof OverlayDisplayState && this.statusCode == (otherStatus = ((OverlayDisplayState)object).statusCode)) {
            String otherToken = ((OverlayDisplayState)object).sessionToken;
            String token = this.sessionToken;
            // Two null tokens count as equal, and a null token never equals a non-null one.
            if (token == null ? otherToken == null : token.equals(otherToken)) {
                return this.uiMode == ((OverlayDisplayState)object).uiMode;
            }
        }
        return false;
    }

    public final int hashCode() {
        String token = this.sessionToken;
        // The hash XORs in one field at a time and multiplies by 1000003 between fields, letting
        // int overflow wrap. The seed 0xF4243 is also 1000003, and a null token adds 0.
        return ((this.statusCode ^ 0xF4243) * 1000003 ^ (token == null ? 0 : token.hashCode())) * 1000003 ^ this.uiMode;
    }

    public final String toString() {
        int status = this.statusCode;
        String token = this.sessionToken;
        int mode = this.uiMode;
        int statusLength = String.valueOf(status).length();
        int tokenLength = String.valueOf(token).length();
        int modeLength = String.valueOf(mode).length();
        // The capacity is the exact final length. 46 is the length of
        // "OverlayDisplayState{statusCode=" (31) plus ", sessionToken=" (15), 9 is ", uiMode=",
        // and 1 is "}". A null token appears as "null", so it counts 4 characters.
        return PrefsUtil.appendTail(new StringBuilder(statusLength + 46 + tokenLength + 9 + modeLength + 1).append("OverlayDisplayState{statusCode=").append(status).append(", sessionToken=").append(token), ", uiMode=", mode, "}");
    }
}
