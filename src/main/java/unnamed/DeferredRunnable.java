/*
 * Runnable that starts its DeferredTarget in mode 0. For any other mode it refreshes the target,
 * but only when the deferred-refresh flag in AdsSettings is on and AdErrorFactory reports active.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {

    public final int mode;
    public final DeferredTarget target;

    public DeferredRunnable(DeferredTarget target, int i) {
        mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        var target = this.target;
        switch (mode) {
            case 0 -> {
                target.start();
            }
            default -> {
                ConfigFlag2 flag = FeatureFlags.DEFERRED_REFRESH_ENABLED;
                // The conditions short-circuit, so active is read only after the flag is true.
                if ((Boolean) AdsSettings.instance.flags.get(flag) && AdErrorFactory.instance.active) {
                    target.refresh();
                }
            }
        }
    }

}
