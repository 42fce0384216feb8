package unnamed;

import java.util.HashMap;
import java.util.Map;

// A method's basic blocks, found by label
public final class yi {
    private final Map<Integer, xi> byLabel = new HashMap<>();

    public yi(xi... blocks) {
        for (xi block : blocks) {
            // A later block with the same label replaces the earlier one.
            byLabel.put(block.a, block);
        }
    }

    public xi h(int label) {
        xi block = byLabel.get(label);
        // An unknown label is an error, never a null result.
        if (block == null) {
            throw new IllegalArgumentException("no such label: " + label);
        }
        return block;
    }
}
