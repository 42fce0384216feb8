package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

/** The data side of a native ad view: its assets and media as JSON, and the touches it receives. */
public interface DataSource {
    JSONObject toAssetsJson();

    JSONObject toJson();

    void onTouchEvent(MotionEvent event);
}
