package unnamed;

import com.google.android.gms.internal.consent_sdk.zzg;

/** Told of a consent form error. */
public interface ErrorListener3 {
    /**
     * Called with the consent form's error.
     */
    void onError(zzg error);
}
