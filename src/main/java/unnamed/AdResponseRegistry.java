/*
 * Keeps a map from a string key to an AdEntry holding the adapter info and SDK info read from an
 * AdResponseWrapper, plus a verification flag. Both methods lock the same instance, so reads and
 * writes do not interleave. Each key is written once; later calls for that key change nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfkk;

import java.util.HashMap;

public final class AdResponseRegistry {

    public final HashMap<String, AdEntry> entries = new HashMap<>();

    public AdResponseRegistry() {}

    public final synchronized void addEntry(String key, AdResponseWrapper adResponse) {
        // A duplicate key returns before any delegate call, so the first entry stays as it was.
        if (entries.containsKey(key)) return;
        ObjectWrapper adapterInfo = null;
        ObjectWrapper sdkInfo = null;
        // A null response, or any Throwable from getAdapterInfo, leaves adapterInfo null; the
        // wrapped exception is caught at once, so nothing reaches the caller. The same holds for
        // sdkInfo below.
        if (adResponse != null) try {
            adapterInfo = adResponse.delegate.getAdapterInfo();
        } catch (Throwable e) {
            try {
                throw new zzfkk(e);
            } catch (zzfkk ignored) {}
        }

        if (adResponse != null) try {
            sdkInfo = adResponse.delegate.getSdkInfo();
        } catch (Throwable e) {
            try {
                throw new zzfkk(e);
            } catch (zzfkk ignored) {}
        }

        // With the flag off, verified stays true. With it on, a null response or a zzfkk from
        // verify() stores false.
        boolean anyBoolean = ((Boolean) AdsSettings.instance.flags.get(ConfigKeys.adapterCheckEnabled)).booleanValue();
        boolean verified = true;
        if (anyBoolean) {
            if (adResponse != null) try {
                adResponse.verify();
            } catch (zzfkk e) {
                verified = false;
            }
            else verified = false;
        }
        entries.put(key, new AdEntry(key, adapterInfo, sdkInfo, verified));
    }

    public final synchronized AdEntry getEntry(String key) {
        return entries.get(key);
    }
}
