/*
 * Any message other than an sy2 fails this cast with a ClassCastException.
 */
package unnamed;

// Builder of an sy2
public final class ry2 extends jf5 {
    public ry2(sy2 message) {
        super(message);
    }

    @Override
    protected Object copy(Object message) {
        return ((sy2) message).copy();
    }
}
