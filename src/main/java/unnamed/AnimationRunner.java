package unnamed;

import java.util.ArrayList;

/** Fade-in animations of item views: batches waiting to start and the views animating now. */
public final class AnimationRunner {
    /** Anchors whose fade-in is running. */
    public final ArrayList activeViews = new ArrayList();
    /** Batches (lists of AnchorInfo) still waiting to start. */
    public final ArrayList pending = new ArrayList();
    /**
     * Length of each fade-in; animator durations are in milliseconds.
     */
    public long duration = 120L;
}
