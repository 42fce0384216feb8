package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** An ad task component: the context, a weak reference it keeps, the result it reports into and its executor. */
public final class TaskComponent {
    public final Context context;
    public final WeakReference reference;
    public final TaskResult result;
    public final FlagsSource executor;

    /**
     * Kept as given; the context is held strongly, but the weak reference does not keep its
     * referent alive.
     */
    public TaskComponent(Context context, WeakReference reference, TaskResult result, FlagsSource executor) {
        this.context = context;
        this.reference = reference;
        this.result = result;
        this.executor = executor;
    }
}
