/*
 * Set base whose size() always returns computeSize(); subclasses still supply iterator(), as
 * AbstractSet requires. The int constructor ignores its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class FixedSizeSet extends AbstractSet implements Set, MutableSetMarker {
    public FixedSizeSet() {}

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    public FixedSizeSet(int i) {}
}
