package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzbaa;

/** Adds a click signal to ad URLs. */
public interface MetricsReporter {
    /**
     * Returns the URI with the click signal added; a failure to add it is reported as zzbaa.
     */
    Uri appendSignal(Uri uri, Context context, View view, Activity activity) throws zzbaa;
}
