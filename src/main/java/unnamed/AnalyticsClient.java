package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's analytics client: builds and sends events, and keeps an event store of requests. */
public final class AnalyticsClient {
    /** Makes new events to fill and send. */
    public interface EventFactory {
        EventBuilder create();
    }

    /** Requests waiting to be sent, oldest first. */
    public static final class EventStore {
        public final List<Object> requests = new ArrayList<>();

        /**
         * Synchronized so inserts from several threads keep their order and none is lost.
         */
        public synchronized void insert(Object request) {
            requests.add(request);
        }
    }

    private static AnalyticsClient instance;

    public final Context context;
    public EventFactory eventFactory;
    private final EventStore eventStore = new EventStore();

    public AnalyticsClient(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsClient getInstance(Context context) {
        // The first caller's context wins; contexts passed later are ignored.
        if (instance == null) {
            // The application context when available, so the singleton holds no screen context.
            instance = new AnalyticsClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    /** Sends the follow-up event after initialization. */
    public void sendFollowUp() {
        // Without a factory the follow-up event is skipped without notice.
        if (eventFactory == null) {
            return;
        }
        EventBuilder event = eventFactory.create();
        event.put("action", "init_follow_up");
        event.send();
    }
}
