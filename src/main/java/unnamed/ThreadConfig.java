/*
 * Makes each thread run its body wrapped in a TaskRunner of kind 8, which is also handed this
 * factory with its priority and strict-mode policy; each thread gets the prefix plus a running
 * number as its name.
 */
package unnamed;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Thread factory giving its threads a name prefix, a process priority and a strict-mode policy. */
public final class ThreadConfig implements ThreadFactory {
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final AtomicLong count = new AtomicLong();

    public ThreadConfig(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable body) {
        Thread thread = new Thread(new TaskRunner(8, this, body));
        // getAndIncrement numbers threads from 0, so a prefix of "Worker" gives "Worker Thread
        // #0", then "#1"; the atomic counter keeps numbers distinct across concurrent calls.
        thread.setName(namePrefix + " Thread #" + count.getAndIncrement());
        return thread;
    }
}
