package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import java.util.Set;

/** An ad built for a slot from its parts; kind says which format it is. */
public final class AdObject {
    public final int kind;
    public final FlagsSource flags;
    public final Context context;
    public final AdSettings settings;
    public final ViewGroup container;
    public final Set listeners;
    public final ResponseOptionsHolder options;
    public final String id;
    public final SessionConfig2 sessionConfig;
    public final SessionValue value;

    /**
     * Each public constructor fills only its own fields; all the others stay null.
     */
    private AdObject(int kind, FlagsSource flags, Context context, AdSettings settings, ViewGroup container, Set listeners,
            ResponseOptionsHolder options, String id, SessionConfig2 sessionConfig, SessionValue value) {
        this.kind = kind;
        this.flags = flags;
        this.context = context;
        this.settings = settings;
        this.container = container;
        this.listeners = listeners;
        this.options = options;
        this.id = id;
        this.sessionConfig = sessionConfig;
        this.value = value;
    }

    /** A banner for a slot, shown in the container. */
    public AdObject(FlagsSource flags, Context context, AdSettings settings, ViewGroup container, int kind) {
        // Only settings and container are set; listeners, options and id stay null.
        this(kind, flags, context, settings, container, null, null, null, null, null);
    }

    /** A banner view in the container, with its listeners. */
    public AdObject(FlagsSource flags, ViewGroup container, Context context, Set listeners) {
        // Kind is always 0 for a banner view built with listeners.
        this(0, flags, context, null, container, listeners, null, null, null, null);
    }

    /** An interstitial read with the response options, for the given id. */
    public AdObject(FlagsSource flags, Context context, ResponseOptionsHolder options, String id, int kind) {
        // No settings or container here; only the response options and id are set.
        this(kind, flags, context, null, null, null, options, id, null, null);
    }

    /** An ad of a loading session. */
    public AdObject(SessionConfig2 sessionConfig, AdSettings settings, Context context, SessionValue value, int kind) {
        // The only variant without a flags source: flags is null here.
        this(kind, null, context, settings, null, null, null, null, sessionConfig, value);
    }
}
