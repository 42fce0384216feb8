// Stand-in for libv2ray's CoreController: the called members only. No V2Ray core is bundled, so
// startLoop checks the JSON config, reports start-up and a status line to the callback, and the
// loop "runs" until stopLoop; no traffic is relayed.
package libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogBuilder;

public final class CoreController {
    public final DialogBuilder callback;
    public volatile boolean isRunning;
    /** The configuration the last startLoop ran. */
    public volatile String config;

    public CoreController(DialogBuilder callback) {
        this.callback = callback;
    }

    public void startLoop(String configJson, int tunFd) throws Exception {
        try {
            new JSONObject(configJson);
        } catch (JSONException e) {
            throw new Exception("Invalid V2Ray config: " + e.getMessage(), e);
        }
        config = configJson;
        isRunning = true;
        callback.startup();
        callback.onEmitStatus(0, "V2Ray core started (no core bundled: traffic is not relayed)");
    }

    public void stopLoop() throws Exception {
        if (!isRunning) return;
        isRunning = false;
        callback.shutdown();
    }
}
