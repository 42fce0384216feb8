package unnamed;

import android.os.Bundle;

/** An ad request, built from an AdRequestBuilder. */
public final class AdRequest {
    public final Bundle extras;

    public AdRequest(AdRequestBuilder builder) {
        // Copies the extras, so later builder changes do not reach the request.
        this.extras = new Bundle(builder.extras);
    }
}
