/*
 * Builder of m03 whose copy-on-write step uses m03.copy(), a shallow field copy.
 */
package unnamed;

// Builder of an m03
public final class l03 extends jf5 {
    public l03(m03 message) {
        super(message);
    }

    @Override
    protected Object copy(Object message) {
        return ((m03) message).copy();
    }
}
