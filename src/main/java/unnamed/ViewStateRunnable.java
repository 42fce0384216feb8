/*
 * Runnable that acts on a StateHolder in one of two ways chosen by kind: kind 0 promotes the
 * pending value to current, and any other kind clears pending.
 */
package unnamed;

import java.util.Objects;

public final class ViewStateRunnable implements Runnable {
    public final int kind;
    public final StateHolder target;

    public ViewStateRunnable(StateHolder stateHolder, int i) {
        this.kind = i;
        // Both branches do the same thing: reject a null holder with NullPointerException, then
        // store it.
        switch (i) {
            case 1:
                Objects.requireNonNull(stateHolder);
                this.target = stateHolder;
                return;
            default:
                Objects.requireNonNull(stateHolder);
                this.target = stateHolder;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        StateHolder stateHolder = this.target;
        switch (i) {
            case 0:
                // pending is kept, so current and pending then refer to the same value.
                stateHolder.current = stateHolder.pending;
                return;
            default:
                stateHolder.pending = null;
                return;
        }
    }
}
