/*
 * Looks up the stored item whose id sits in this work spec's extras under the parent-id key and
 * runs a worker made for it. It returns false when the id is missing or not a String, the context
 * is gone, no item has that id, or no worker is made.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** Runs the worker of the item this one was chained to (its extras' parent id), if it still exists. */
public final class ChainedWorker extends BackgroundWorker {

    public ChainedWorker(Context context, WorkSpec workSpec) {
        super(context, workSpec);
    }

    @Override
    public boolean doWork() {
        WorkSpec workSpec = (WorkSpec) this.spec;
        Object parentId = ((HashMap) workSpec.extras.values).get(WorkSpec.KEY_PARENT_ID);
        Context context = (Context) ((WeakReference) this.contextRef).get();
        if (!(parentId instanceof String) || context == null) {
            return false;
        }
        WorkSpec parent = DatabaseProvider.getInstance(context).workDao().find((String) parentId);
        ListenableWorker2 worker = parent == null ? null : new DispatchRunnable(context, new Bundle(), null).createWorker(parent);
        if (worker == null) {
            return false;
        }
        // The parent worker's own result is ignored; reaching here always reports true.
        worker.doWork();
        return true;
    }
}
