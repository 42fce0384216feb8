package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The app's Volley request queue, with a disk cache in the cache directory; started when made. */
public class HttpQueue extends RequestQueue {
    public HttpQueue(Context context) {
        // The cache lives in the "volley" folder of the app cache directory, which the system may
        // clear.
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // Started here, so requests added right after construction are dispatched at once.
        start();
    }
}
