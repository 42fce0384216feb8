/*
 * Holds the state of an integrity-check client: the IntegrityClient, the "IntegrityService" log
 * tag, a weak context reference, a list of pending requests, a set of processed ids and a lock
 * object. The constructor stores the client and the tag, and the weak reference is created holding
 * no context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntegrityChecker {
    public final IntegrityClient client;
    public final String logTag;
    public final WeakReference contextRef;
    public final ArrayList pendingRequests = new ArrayList();
    public final HashSet processedIds = new HashSet();
    public final Object lock = new Object();

    static {
        new HashMap();
    }

    public IntegrityChecker(
            Context context,
            IntegrityClient client,
            Intent activityIntent,
            ServiceBinderAdapter binderAdapter) {
        new IntegrityWorker(0, this);
        new AtomicInteger(0);
        this.client = client;
        this.logTag = "IntegrityService";
        this.contextRef = new WeakReference<>(null);
    }
}
