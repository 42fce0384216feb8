package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad session: the listener its result goes to, the builder that makes that result, and what
 * the result is built from (config, params, settings, extras, entries).
 */
public final class Session {

    /** Receives a session's result. */
    public interface Listener {
        void deliver(Object result, Object callbackInfo);
    }

    /** Builds a session's result. */
    public interface ResultBuilder {
        /**
         * Takes what the session holds plus per-result values: the cached flag, value, stream id
         * and entries.
         */
        Object build(Object config, Object params, boolean cached, String value, String streamId, List entries, Object settings, Bundle extras);
    }

    public final Listener listener;
    public final ResultBuilder builder;
    public final Object config;
    public final Object params;
    public final Object settings;
    public final Bundle extras;
    public final Object callbackInfo;
    public final List entries = new ArrayList();

    public Session(Listener listener, ResultBuilder builder, Object config, Object params, Object settings, Bundle extras, Object callbackInfo) {
        this.listener = listener;
        this.builder = builder;
        this.config = config;
        this.params = params;
        this.settings = settings;
        this.extras = extras;
        this.callbackInfo = callbackInfo;
    }

    /**
     * A new list on each call: changes to it do not reach entries, and later changes to entries do
     * not reach it.
     */
    public final synchronized List getEntries() {
        return new ArrayList(entries);
    }
}
