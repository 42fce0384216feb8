package unnamed;

import android.net.Uri;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad web view's client: hands each message URI to the handler registered for its path. */
public class AdWebViewClient extends WebViewClient {
    /** Handles one message path; params are the URI's query parameters. */
    public interface MessageHandler {
        void handle(Object owner, Map<String, String> params);
    }

    public final Object owner;
    /**
     * A concurrent map, so handlers may be registered while messages arrive.
     */
    public final Map<String, MessageHandler> handlers = new ConcurrentHashMap<>();

    public AdWebViewClient(Object owner) {
        this.owner = owner;
    }

    public void handleUri(Uri uri) {
        String path = uri.getPath();
        // A URI with no path, or with an unregistered path, is ignored.
        MessageHandler handler = path == null ? null : handlers.get(path);
        if (handler == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // A repeated name keeps only its first value, as getQueryParameter returns.
            params.put(name, uri.getQueryParameter(name));
        }
        handler.handle(owner, params);
    }
}
