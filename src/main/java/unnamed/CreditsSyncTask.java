/*
 * Background task that sends a credit count and type to the credits sync endpoint. It reuses a
 * network queue cached under a fixed name in the shared map, and creates and stores that queue on
 * first use. The request body is a JSON object built from the activity's common parameters plus
 * key, type and credits.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.VIPAccessControlActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreditsSyncTask extends BaseTask {

    public final Context context;
    public final int type;
    public final long credits;
    public final boolean showSuccess;
    public final boolean showToast;


    public CreditsSyncTask(Context context, int type, long credits, boolean showSuccess, boolean showToast) {
        this.context = context;
        this.type = type;
        this.credits = credits;
        this.showSuccess = showSuccess;
        this.showToast = showToast;
    }

    @Override
    public final void doWork() {
        try {
            HashMap queues = RequestQueues.cache;
            NetworkQueue queue = (NetworkQueue) queues.get("VIP_ACCESS_QUEUE_REQUEST");
            if (queue == null) {
                queue = NetworkQueueFactory.create(context);
                queues.put("VIP_ACCESS_QUEUE_REQUEST", queue);
            }
            JSONObject values = new JSONObject(VIPAccessControlActivity.getParams(context, true));
            values.put("key", "API_KEY_PLACEHOLDER");
            values.put("type", type);
            values.put("credits", credits);
            // Two SyncCallback instances tied to this task serve as the request's two callback
            // arguments.
            VolleyRequest req = new VolleyRequest(VIPAccessControlActivity.getSynchronizeCreditsHost(), values, new SyncCallback(this), new SyncCallback(this));
            queue.add(req);
        } catch (JSONException e) {
            // Only a failure to build the JSON body is caught here; the request's outcome goes to
            // the callbacks.
            if (showToast) {
                Toast.makeText(context, "Syncing failed, please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onFinished() {

    }
}
