package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Holds the latest consent value a the server sent
public final class il3 {
    /**
     * Null until set; atomic, so readers on other threads need no lock.
     */
    public final AtomicReference<String> a = new AtomicReference<>();
}
