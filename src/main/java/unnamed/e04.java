package unnamed;

import java.util.concurrent.Executor;

// Holds the executor a that consent store operations run on
public final class e04 {
    /**
     * Store operations run here, not on the caller's thread.
     */
    public final Executor a;

    public e04(Executor executor) {
        this.a = executor;
    }
}
