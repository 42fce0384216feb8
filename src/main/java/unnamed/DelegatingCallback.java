/*
 * Forwards state restoration to the restorer that the shared atomic reference holds at call time;
 * when it holds none, an illegal-state report is raised instead.
 */
package unnamed;

import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends StateRestorer {
    public final AtomicReference callbackRef;

    public DelegatingCallback(AtomicReference callbackRef) {
        super();
        this.callbackRef = callbackRef;
    }

    @Override
    public final void restoreState(Parcelable state) {
        // Read once, so a set or clear after this line does not change what this call uses.
        StateRestorer callback = (StateRestorer)this.callbackRef.get();
        if(callback != null) {
            callback.restoreState(state);
            return;
        }

        Assertions.reportIllegalState("Operation cannot be started before fragment is in created state");
    }
}
