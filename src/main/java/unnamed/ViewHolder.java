package unnamed;

import android.view.ViewGroup;

/** Holds the container an ad view is shown in. */
public final class ViewHolder {
    /**
     * Null until set; this class never clears it.
     */
    public ViewGroup container;
}
