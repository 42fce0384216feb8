package unnamed;

import java.util.Random;

/** A random source backed by a java.util.Random that subclasses supply. */
public abstract class RandomBase {
    /**
     * Subclasses decide which Random each call returns.
     */
    public abstract Random nextRandom();
}
