package unnamed;

import android.os.RemoteException;

/**
 * An ad request built from a request builder or from cookie extras, and the base of the callbacks
 * an ad load reports to. This build loads no ad, so a request carries no ad configuration.
 */
public class AdLoadCallback {
    /**
     * Either a request builder, a cookie holder or null; check its type before use.
     */
    public final Object builder;
    public AdConfig config;
    /** The last failure a mediation adapter reported. */
    public Object error;
    public int errorCode;
    public String errorMessage;

    public AdLoadCallback() {
        this.builder = null;
    }

    public AdLoadCallback(AdRequestBuilder builder) {
        this.builder = builder;
    }

    public AdLoadCallback(CookieHolder holder) {
        this.builder = holder;
    }

    public void onLoadFailed(LoadError error) {
    }

    public void onLoadSucceeded(Object ad) {
    }

    /**
     * Keeps only the latest failure; an earlier one is overwritten.
     */
    public void onFailed(Object error) throws RemoteException {
        this.error = error;
    }

    public void onFailedWithMessage(int code, String message) throws RemoteException {
        this.errorCode = code;
        this.errorMessage = message;
    }

    /**
     * Updates only the code, so a message from an earlier failure stays.
     */
    public void onFailedWithCode(int code) throws RemoteException {
        this.errorCode = code;
    }
}
