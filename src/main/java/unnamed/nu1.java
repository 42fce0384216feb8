package unnamed;

import java.util.concurrent.Executor;

// Consent sender of a kind; kind 8 (the only one) applies each operation to its two stores on its
// executor (the source the graph also passes in is not needed for that)
public final class nu1 implements kp3 {
    public final int kind;
    private final Executor executor;
    private final lg1 first;
    private final lg1 second;

    public nu1(Executor executor, lg1 first, ae4 source, lg1 second, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(String action, String key) {
        // Returns at once; one later task applies the operation to first, then second.
        executor.execute(() -> {
            first.a(action, key);
            // If first throws, second never gets this operation.
            second.a(action, key);
        });
    }
}
