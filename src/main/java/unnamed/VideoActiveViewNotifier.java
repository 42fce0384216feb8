/*
 * Turns ad events into active-view updates. onAdEvent records visibility, elapsed time and the
 * event in the shared viewState. Visibility is forced false while muted. Once ready is set, each
 * event triggers publishActiveView. That method builds JSON from viewState and hands it to the
 * executor when a listener exists.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoActiveViewNotifier implements AdEventListener2 {
    public final Executor executor;
    public final JsonBuilder jsonBuilder;
    public final Callback clock;
    public boolean ready = false;
    public boolean muted = false;
    public final ViewState viewState = new ViewState();
    public VideoListener listener;

    public VideoActiveViewNotifier(Executor executor, JsonBuilder jsonBuilder, Callback clock) {
        this.executor = executor;
        this.jsonBuilder = jsonBuilder;
        this.clock = clock;
    }

    public final void publishActiveView() {
        try {
            JSONObject amendPayload = this.jsonBuilder.build(viewState);
            if (this.listener != null) {
                // The JSON is built even with no listener set; it is only dispatched when one
                // exists.
                this.executor.execute(new TaskRunnable(25, this, amendPayload));
            }
        } catch (JSONException e) {
            // A JSON build failure is logged and the update dropped; no exception reaches the
            // caller.
            Logger.error("Failed to call video active view js", e);
        }
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        this.viewState.visible = this.muted ? false : adEvent.visible;
        this.viewState.timestamp = SystemClock.elapsedRealtime();
        this.viewState.event = adEvent;
        // Before ready, events only overwrite viewState, so only the latest state is kept.
        if (this.ready) {
            publishActiveView();
        }
    }
}
