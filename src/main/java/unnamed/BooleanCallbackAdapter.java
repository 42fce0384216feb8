/*
 * Adapts one boolean visibility callback to one of three kinds of target, chosen by the
 * constructor that ran and recorded in kind. For kind 0 the boolean picks onVisible or onHidden on
 * a VisibilityListener. For kinds 1 and 2 the value goes to setViewable, but only while the
 * viewabilityEnabled flag in the shared AdsSettings instance reads true.
 */
package unnamed;

import java.util.Objects;

public final class BooleanCallbackAdapter implements VisibilityChangeListener {

    /**
     * Always 0, 1 or 2, and it must match the runtime type of target, since onVisibilityChanged
     * casts target by it.
     */
    public final int kind;

    public final Object target;

    public BooleanCallbackAdapter(VisibilityListener visibilityListener) {
        this.kind = 0;
        Objects.requireNonNull(visibilityListener);
        this.target = visibilityListener;
    }

    public BooleanCallbackAdapter(ViewabilityTracker tracker) {
        this.kind = 1;
        Objects.requireNonNull(tracker);
        this.target = tracker;
    }

    public BooleanCallbackAdapter(ViewabilityMonitor monitor) {
        this.kind = 2;
        Objects.requireNonNull(monitor);
        this.target = monitor;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        switch (kind) {
            case 0:
                VisibilityListener visibilityListener = (VisibilityListener) target;
                if (z) {
                    visibilityListener.onVisible();
                } else {
                    visibilityListener.onHidden();
                }
                return;
            case 1:
                ConfigFlag longFlag = ConfigKeys.viewabilityEnabled;
                // The flag is read again on every call, so a change to the setting applies to
                // later calls without building a new adapter.
                if (((Boolean) AdsSettings.instance.flags.get(longFlag)).booleanValue()) {
                    ((ViewabilityTracker) target).setViewable(z);
                }
                return;
            // Only kind 2 reaches default, because no constructor sets any other value.
            default:
                ConfigFlag longFlag2 = ConfigKeys.viewabilityEnabled;
                if (((Boolean) AdsSettings.instance.flags.get(longFlag2)).booleanValue()) {
                    ((ViewabilityMonitor) target).setViewable(z);
                }
                return;
        }
    }
}
