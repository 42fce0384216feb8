package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Lock-free counter starting at 0; kind 5 (the only one) counts an actor's pending messages
public final class nu2 extends AtomicInteger {
    public final int kind;

    public nu2(int kind) {
        // The value starts at 0 from AtomicInteger's no-argument constructor.
        this.kind = kind;
    }
}
