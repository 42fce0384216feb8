package unnamed;

import com.google.android.gms.internal.ads.zzasx;

/** Told when an ad network request fails, or an ad reports an error. */
public interface AdErrorListener {
    /**
     * Gets a network request's failure, as the SDK's own error type.
     */
    void onErrorResponse(zzasx error);

    /**
     * Gets an error the ad itself reports; its type is left open.
     */
    void onAdError(Object error);
}
