package unnamed;

import android.view.View;

import org.json.JSONObject;

/** The web view of an ad's video or JS engine. */
public interface VideoListener {
    boolean isActive();

    View getView();

    void loadData(String data, String mimeType, String encoding);

    /**
     * Its listener field is where the view's events go.
     */
    Events getEventListener();

    /** Sets (null: clears) the object the view hands its rendering to. */
    void setDelegate(Object delegate);

    /** Sends an event with its data to the view's script. */
    void emit(String event, JSONObject data);

    /** Where the view's events go. */
    final class Events {
        /**
         * Mutable; anyone holding the Events object can swap the listener.
         */
        public Object listener;
    }
}
