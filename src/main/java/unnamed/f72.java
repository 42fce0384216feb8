package unnamed;

import java.util.HashMap;
import java.util.Map;

// Registry of named values; kind 2 (the only one) is the module registry that "require" reads
public final class f72 {
    public final int kind;
    /**
     * Not synchronized; a second put under a name replaces the first.
     */
    public final Map<String, im2> a = new HashMap<>();

    public f72(int kind) {
        this.kind = kind;
    }
}
