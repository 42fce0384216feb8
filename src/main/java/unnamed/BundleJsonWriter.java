/*
 * Fills a result object with two stored values. The constructor's mode picks the branch. Mode 0
 * expects a Bundle result and writes each non-null JSON object as text. Any other mode expects a
 * JSONObject result and puts the two values as strings into a child object under the "doritos" and
 * "doritos_v2" keys.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleJsonWriter implements ResultCallback2 {
    /**
     * Zero makes onResult treat first and second as JSONObjects; any other value treats them as
     * Strings.
     */
    private final int mode;
    private final Object first;
    private final Object second;

    public BundleJsonWriter(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object result) {
        switch (this.mode) {
            case 0: {
                // A null field writes nothing, so a missing object leaves the Bundle unchanged for
                // that slot.
                JSONObject firstJson = this.first != null ? (JSONObject) this.first : null;
                Bundle bundle = (Bundle) result;
                if (firstJson != null) {
                    ((BaseBundle)bundle).putString("", firstJson.toString());
                }
                JSONObject secondJson = this.second != null ? (JSONObject) this.second : null;
                if (secondJson != null) {
                    ((BaseBundle)bundle).putString("", secondJson.toString());
                }
                return;
            }
            default: {
                // A JSONException from the lookup or from the first put ends the chain, so the
                // later put is not attempted, and the failure is only logged.
                try {
                    AdErrorFactory.getChildObject("", (JSONObject) result)
                            .put("doritos", (String)this.first)
                            .put("doritos_v2", (String)this.second);
                } catch (JSONException e) {
                    Logger.log("Failed putting doritos string.");
                }
            }
        }
    }
}
