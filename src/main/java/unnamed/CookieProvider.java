package unnamed;

import android.webkit.CookieManager;

/** Gives the web view cookie manager, or null where web views are unavailable. */
public final class CookieProvider {
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
