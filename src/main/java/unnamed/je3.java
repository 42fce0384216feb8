package unnamed;

import java.util.concurrent.Executor;

// Binding of the consent-signal handler with its waiting tasks run on the background executor
public final class je3 implements aa1 {
    private final aa1 background;
    private final aa1 handler;

    public je3(aa1 background, aa1 handler) {
        this.background = background;
        this.handler = handler;
    }

    @Override
    public Object get() {
        qe3 result = (qe3) handler.get();
        // Set before returning, so callers never get a handler without its executor.
        result.background = (Executor) background.get();
        return result;
    }
}
