package unnamed;

import com.google.android.gms.internal.ads.zzdms;

/** Receives ads SDK signal objects. */
public interface ZzdmsSink {
    /**
     * Takes one signal object per call; no result to refuse it.
     */
    void accept(zzdms value);
}
