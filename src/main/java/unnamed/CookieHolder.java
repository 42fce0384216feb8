package unnamed;

import android.os.Bundle;

/** Builds the extras an ad request carries; the kind only picks this role. */
public final class CookieHolder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public CookieHolder(int kind) {
        this.kind = kind;
    }

    public CookieHolder withExtras(Bundle values) {
        // putAll merges: existing keys are overwritten, and other earlier keys stay.
        extras.putAll(values);
        return this;
    }
}
