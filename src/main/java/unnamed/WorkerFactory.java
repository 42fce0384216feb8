package unnamed;

import java.util.UUID;

/** Hands out the unique tokens new work items are stamped with. */
public final class WorkerFactory {
    public String newToken() {
        // Random version 4 UUID, so tokens differ without any shared counter.
        return UUID.randomUUID().toString();
    }
}
