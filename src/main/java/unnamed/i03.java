/*
 * Builder whose copy step casts the message to j03 and uses j03's own copy.
 */
package unnamed;

// Builder of a j03
public final class i03 extends jf5 {
    public i03(j03 message) {
        super(message);
    }

    @Override
    protected Object copy(Object message) {
        return ((j03) message).copy();
    }
}
