package unnamed;

import com.google.android.gms.internal.ads.zzfkk;

/** A mediation adapter's response, with the adapter it came from. */
public final class AdResponseWrapper {
    /** The adapter as the registry asks it. */
    public interface Adapter {
        ObjectWrapper getAdapterInfo();

        ObjectWrapper getSdkInfo();
    }

    public final Adapter delegate;

    public AdResponseWrapper(Adapter delegate) {
        this.delegate = delegate;
    }

    /** Fails when the adapter does not describe itself. */
    public void verify() throws zzfkk {
        // Only adapter info is required; missing sdk info does not fail the check.
        if (delegate == null || delegate.getAdapterInfo() == null) {
            throw new zzfkk("Adapter gave no adapter info.");
        }
    }
}
