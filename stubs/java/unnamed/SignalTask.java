// Stand-in for the ads SDK's device signal collectors: no kind finds a value.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Collects one device signal of the given kind for the ads request. The ads SDK's signal
 * collectors are not part of this build, so each kind reports that no value was found.
 */
public final class SignalTask implements Callable<ContentSignal> {
    public final int kind;
    public final Object source;

    public SignalTask(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ContentSignal call() {
        // Empty for every kind, unlike the ads SDK's collectors.
        return new ContentSignal(null, false, 0);
    }
}
