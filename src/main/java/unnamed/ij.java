package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

// The billing client under its obfuscated name: BillingClient implements it, and each member
// hands on to the BillingClient member of the same role.
public interface ij {
    // Runs task on executor, and onTimeout on handler if the task has not finished in time; null
    // when the task could not be scheduled
    static Future<?> f(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        // Scheduling and the timeout are both done by BillingClient; a null result means the task
        // never started.
        return BillingClient.executeAsync(task, timeoutMillis, onTimeout, handler, executor);
    }

    default Handler k() {
        // Each default casts this, so only a BillingClient may implement ij; any other implementer
        // gets ClassCastException.
        return ((BillingClient) this).getTimeoutHandler();
    }

    default ExecutorService e() {
        return ((BillingClient) this).getExecutor();
    }

    default PurchaseResult n() {
        return ((BillingClient) this).getTimeoutResult();
    }

    /**
     * reason and operation are passed on in this order; swapping them logs the wrong failure.
     */
    default void y(int reason, int operation, PurchaseResult result) {
        ((BillingClient) this).logFailure(reason, operation, result);
    }
}
