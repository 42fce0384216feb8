/*
 * Background worker that reads a string id from its work extras under DATA_KEY and hands it to a
 * NetworkResponse tagged with the work id, returning that result. A missing, non-string or blank
 * value makes doWork return false.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class RetryWorker extends BackgroundWorker {
    public static final String DATA_KEY = new String(new byte[]{119, 111, 114, 107, 101, 114, 46, 99, 114, 97, 115, 104, 46, 105, 100});

    public RetryWorker(Context context, WorkSpec workSpec) {
        super(context, workSpec);
    }

    @Override
    public boolean doWork() {
        WorkSpec workSpec = (WorkSpec) this.spec;
        Object obj = ((HashMap) workSpec.extras.values).get(DATA_KEY);
        String s = null;
        if (obj instanceof String) {
            s = (String) obj;
        }
        if (s == null || s.trim().isEmpty()) {
            return false;
        }
        // The context comes from a weak reference and may be null if it has been collected.
        NetworkResponse networkResponse = new NetworkResponse((Context) ((WeakReference) this.contextRef).get());
        networkResponse.workId = workSpec.id;
        return networkResponse.handle(s);
    }
}
