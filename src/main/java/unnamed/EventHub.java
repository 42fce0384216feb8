package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A view and the entries registered to change its state. */
public final class EventHub {
    public final View view;
    /**
     * A raw list with no synchronization of its own.
     */
    public final ArrayList listeners = new ArrayList();

    public EventHub(View view) {
        this.view = view;
    }
}
