package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * One class for several small listeners, picked by kind: 9 counts down its latch when a task
 * completes; 11 completes its ItemKey when run; other kinds only hold their target (a WebBridge
 * for an ad web view).
 */
public final class CountDownListener implements Runnable, Task.Listener {
    public final int kind;
    public final Object target;

    public CountDownListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        // Only kind 9 targets a CountDownLatch; other kinds ignore completion, so no cast fails.
        if (kind == 9) {
            ((CountDownLatch) target).countDown();
        }
    }

    @Override
    public void run() {
        // Only kind 11 targets an ItemKey; running any other kind does nothing.
        if (kind == 11) {
            ((ItemKey) target).complete();
        }
    }
}
