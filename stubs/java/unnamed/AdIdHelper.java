// Stand-in for Play services' advertising id lookup: it fails with "service missing".
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/** Looks up the advertising id, which comes from Play services; this app has none, so the lookup fails. */
public final class AdIdHelper {
    /** Play services' "service missing" connection result. */
    public static final int SERVICE_MISSING = 1;

    private AdIdHelper() {
    }

    public static Object getInfo(Context context) throws IOException, IllegalStateException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }
}
