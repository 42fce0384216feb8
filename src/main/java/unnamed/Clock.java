package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged clock of the ads/location code. Kind 0 (context, request) generates ad signals for a
 * request; no ads engine is bundled, so the callback is told none could be made. The static
 * pair evaluates queued location requests against a fix and hands the result to the clock.
 */
public class Clock {
    public final int kind;
    public final Context context;
    public final Object request;
    public volatile Object lastResult;

    /**
     * Subclasses pass only a kind, with no context or request.
     */
    protected Clock(int kind) {
        this(kind, null, null);
    }

    public Clock(int kind, Context context, Object request) {
        this.kind = kind;
        this.context = context;
        this.request = request;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public void generate(SignalsCallback callback) {
        // Fails at once on the caller's thread. The callback never gets a success.
        callback.onFailure("Ad signals are not available: no ads engine is bundled.");
    }

    /** The requests to answer with this fix, paired with it. */
    public static Object evaluate(Clock clock, List requests, LocationSnapshot state) {
        List<Object[]> answers = new ArrayList<>();
        for (Object request : requests) {
            // Each answer is {request, fix, time}. now() is read per request, so times can differ
            // within one call.
            answers.add(new Object[] {request, state, clock.now()});
        }
        return answers;
    }

    public static void dispatch(Clock clock, Object result) {
        // Volatile, so a result stored by one thread is seen by readers on another.
        clock.lastResult = result;
    }
}
