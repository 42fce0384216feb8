package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads event logger: keeps the builder of the event message its events are stamped with and
 * records each logged event code, in order. While disabled it changes and records nothing.
 */
public final class ClearcutLogger {
    public final ClearcutOptions options;
    public boolean enabled = true;
    public final FutureDelegate builder;
    public final List<Integer> loggedEvents = new ArrayList<>();

    public ClearcutLogger(ClearcutOptions options) {
        this.options = options;
        this.builder = new FutureDelegate(ClearcutClient.getDefaultInstance());
    }

    /**
     * Synchronized with modify, so events and builder changes from several threads see one enabled
     * value and keep call order.
     */
    public final synchronized void logEvent(int code) {
        if (enabled) {
            loggedEvents.add(code);
        }
    }

    public final synchronized void modify(ModifierTask task) {
        if (enabled) {
            try {
                task.apply(builder);
            } catch (NullPointerException e) {
                AdsRuntime.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", e);
            }
        }
    }
}
