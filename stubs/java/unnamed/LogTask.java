// Stand-in for the ads SDK's event sender: the event goes to the log, not to an ads server.
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

/** Logs one ads event with its parameters; no ads server is bundled, so it goes to the log. */
public final class LogTask implements Runnable {
    public final Context context;
    public final String eventName;
    public final Pair[] params;
    public final int kind;

    public LogTask(Context context, String eventName, Pair[] params, int kind) {
        this.context = context;
        this.eventName = eventName;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        StringBuilder line = new StringBuilder("event ").append(eventName);
        for (Pair param : params) {
            line.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.i("Ads", line.toString());
    }
}
